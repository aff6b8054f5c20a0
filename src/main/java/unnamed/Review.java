/*
 * Plain holder for a review text and its star count; toString prints both fields in a bracketed
 * form.
 */
package unnamed;

public class Review {

    public String review;

    public int numberOfStars;


    @Override
    public final String toString() {
        return "Review [" + "review=" + review + ", " + "numberOfStars=" + numberOfStars + ", " + "company=" + null + "]";
    }
}
