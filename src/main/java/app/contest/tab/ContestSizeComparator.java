/*
 * Orders PrivateCodeModel items by contest size, parsed as an int after removing commas. In
 * ascending mode small sizes come first; otherwise the operands swap for descending order.
 */
package app.contest.tab;

import com.bridetia.Dream11PredictionTips.model.PrivateCodeModel;

import java.util.Comparator;

public class ContestSizeComparator implements Comparator
{
    public final boolean ascending;

    public ContestSizeComparator(PrivateContestFragment fragment, boolean ascending)
    {
        this.ascending = ascending;
    }

    @Override
    public int compare(Object model1, Object model2)
    {
        PrivateCodeModel team1 = (PrivateCodeModel)model1;
        PrivateCodeModel team2 = (PrivateCodeModel)model2;

        if(ascending)
        {
            // For example, "2,500" against "10,000" compares 2500 with 10000 and gives a negative
            // result; text that is not a whole int throws NumberFormatException.
            return Integer.valueOf(team1.getContest_size().replace(",", "")).compareTo(Integer.valueOf(team2.getContest_size().replace(",", "")));
        }
        return Integer.valueOf(team2.getContest_size().replace(",", "")).compareTo(Integer.valueOf(team1.getContest_size().replace(",", "")));
    }
}
