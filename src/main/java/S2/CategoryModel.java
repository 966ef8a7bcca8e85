package S2;

import java.util.Objects;

/**
 * A note category: its row id, name, colour (a signed ARGB int as text) and the number of notes in
 * it (only filled by queries that count them).
 */
public class CategoryModel {
    public Long id;
    public String name;
    public String color;
    public int noteCount;

    public CategoryModel() {
    }

    public CategoryModel(Long id, String name, String color, int noteCount) {
        this.id = id;
        this.name = name;
        this.color = color;
        this.noteCount = noteCount;
    }

    public final String getName() {
        return name;
    }

    /**
     * Returns the same value as getName.
     */
    public final String getDisplayName() {
        return name;
    }

    /** The note count depends on the query that built the model, so it takes no part. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CategoryModel)) return false;
        CategoryModel other = (CategoryModel) o;
        // Objects.equals lets a model with a null id or name still compare field by field.
        return Objects.equals(id, other.id) && Objects.equals(name, other.name) && Objects.equals(color, other.color);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields equals compares, so equal models hash alike.
        return Objects.hash(id, name, color);
    }
}
