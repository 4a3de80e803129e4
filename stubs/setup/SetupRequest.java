// Stand-in for a library's setup request.
package setup;

public class SetupRequest {
}
