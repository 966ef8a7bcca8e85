/*
 * Supplies SQL text and binds its arguments onto a SupportStatement.
 */
package data.sqlite;

public interface BindableStatement {
    void bindTo(SupportStatement supportStatement);
    String getSql();
}
