package others;

/** Returned by Mellalix_Intent.getCategories. */
public class Categories {
}
