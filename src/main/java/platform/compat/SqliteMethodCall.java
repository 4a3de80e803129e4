/*
 * Base for a database method call: the sql and arguments entries feed toSqlCommand and toString,
 * and success and error forward to getResult().
 */
package platform.compat;

import java.util.List;

public abstract class SqliteMethodCall implements operation.OperationResult {
    public final int variant;

    public SqliteMethodCall() {
        // The constructor always sets variant to 1, so toString prints method, sql and arguments.
        variant = 1;
    }

    public abstract String getMethod();

    public abstract Object getArgument(String key);

    public abstract operation.OperationResult getResult();

    public boolean isNoResult() {
        // True only when noResult equals Boolean.TRUE; a missing or non-boolean value counts as
        // false.
        return Boolean.TRUE.equals(getArgument("noResult"));
    }

    public database.SqlCommand toSqlCommand() {
        return new database.SqlCommand((String) getArgument("sql"), (List) getArgument("arguments"));
    }

    @Override
    public String toString() {
        switch (variant) {
            case 1:
                return getMethod() + " " + (String) getArgument("sql") + " " + (List) getArgument("arguments");
            default:
                return super.toString();
        }
    }

    @Override
    public void error(String errorCode, Object details) {
        this.getResult().error(errorCode, details);
    }

    @Override
    public void success(Object result) {
        this.getResult().success(result);
    }

    public abstract boolean isInTransaction();

}
