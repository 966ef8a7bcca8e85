/*
 * Immutable value for one topic, identified by taxonomy version, model version and topic code.
 * Equality and hashing both use all three fields.
 */
package topics;

public final class Topic {

    public final long taxonomyVersion;
    public final long modelVersion;
    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Topic)) {
            return false;
        } else {
            return this.taxonomyVersion == ((Topic) other).taxonomyVersion && this.modelVersion == ((Topic) other).modelVersion && this.topicCode == ((Topic) other).topicCode;
        }
    }

    @Override
    public int hashCode() {
        long taxonomyVersion = this.taxonomyVersion;
        long modelVersion = this.modelVersion;
        // Each long is folded to an int by XOR of its high and low 32 bits, then combined with
        // multiplier 31. Taxonomy 1, model 2 and code 3 give 31*(31*1+2)+3 = 1026.
        return (((31 * ((31 * (int) (taxonomyVersion ^ (taxonomyVersion >>> 32))) +
                (int) (modelVersion ^ (modelVersion >>> 32)))) + this.topicCode));
    }

    @Override
    public String toString() {
        return "Topic { " + "TaxonomyVersion=" + this.taxonomyVersion + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode + " }";
    }
}
