package others;

/** Returned by Mellalix_Intent.getActions. */
public class Actions {
}
