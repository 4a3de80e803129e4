// Stand-in for the sqlite plugin's SQL command.
package database;

import java.util.List;

public class SqlCommand {
    public final String sql;
    public final List arguments;

    public SqlCommand(String sql, List arguments) {
        this.sql = sql;
        this.arguments = arguments;
    }
}
