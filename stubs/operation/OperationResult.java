// Stand-in for the sqlite plugin's operation result callback (the same callback as db.ResultHandler).
package operation;

public interface OperationResult extends db.ResultHandler {
}
