/*
 * Pairs a long uin with an int score, both set at construction.
 */
package unnamed;

public class IdScorePair
{
    public long uin;
    public int score;

    public IdScorePair(long uin, int score)
    {
        this.uin = uin;
        this.score = score;
    }
}
