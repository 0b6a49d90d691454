package others;

/** Returned by Mellalix_Intent.getFills. */
public class Fills {
}
