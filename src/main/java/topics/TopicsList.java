package topics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import checks.ArgumentChecksKt;

/**
 * Rappresent the list of topic returned by the service:
 * [!] This is a simple wrapper that overrides the equals method to compare only the list content
 * so that the order of the elements does not matter!!
 */
public final class TopicsList {

    public final List<Topic> topics;

    public TopicsList(List<Topic> topics) {
        ArgumentChecksKt.checkNotNullParameter(topics, "topics");
        this.topics = topics;
    }

    /**
     * order of list elements does not matter !
     */
    @Override
    public boolean equals(Object other) {
        boolean out;
        if (this == other) {
            return true;
        }

        if (other instanceof TopicsList) {
            // A size mismatch returns false before any sets are built; same size alone does not
            // make lists equal.
            if (this.topics.size() != ((TopicsList) other).topics.size()) {
                return false;
            } else {
                // Duplicates collapse here, so [a, a, b] and [a, b, b] compare equal because the
                // sizes match and the sets match.
                Set<Topic> list1 = new HashSet<>(this.topics);
                Set<Topic> list2 = new HashSet<>(((TopicsList) other).topics);
                out = list1.equals(list2);
            }
        } else {
            out = false;
        }

        return out;
    }

    @Override
    public int hashCode() {
        // This hashes the set of topics, so two lists equal under the order-free equals above
        // give the same hash code.
        return Objects.hash(new Object[]{new HashSet<>(this.topics)});
    }

    @Override
    public String toString() {
        return "Topics=" + this.topics;
    }
}
