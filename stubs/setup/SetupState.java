// Stand-in for a library's setup states.
package setup;

public enum SetupState {
    PENDING,
    CREATING,
    CREATED
}
