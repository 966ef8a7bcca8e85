/*
 * Checks that a ResourceTranscoderList built from a one-object JSON array answers null when asked
 * for a String transcoder.
 */
package app.transcode;

import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;

public class ResourceTranscoderListTest {
    @Test
    public void aListReadFromJsonFindsNoTranscoder() throws Exception {
        assertNull(new ResourceTranscoderList(new JSONArray("[{\"a\":1}]")).find(String.class));
    }
}
