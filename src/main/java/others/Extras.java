package others;

/** Returned by Mellalix_Intent.getExtras. */
public class Extras {
}
