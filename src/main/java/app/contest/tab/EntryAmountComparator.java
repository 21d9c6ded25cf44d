/*
 * Orders PrivateCodeModel items by entry amount, read as a whole number once its commas are
 * removed, so "1,250" counts as 1250 and sorts after "900" in ascending order.
 */
package app.contest.tab;

import com.bridetia.Dream11PredictionTips.model.PrivateCodeModel;

import java.util.Comparator;

public class EntryAmountComparator implements Comparator {
	public final boolean ascending;
	public EntryAmountComparator(PrivateContestFragment parent,boolean ascending){
		super();
		this.ascending = ascending;
	}
	@Override
	public int compare(Object o1, Object o2) {
		if(ascending) {
			return Integer.valueOf((((PrivateCodeModel) o1).getContest_entry_amount()).replace(",", "")).compareTo(
					Integer.valueOf((((PrivateCodeModel) o2).getContest_entry_amount()).replace(",", "")));
		} else{
			// Descending order swaps the operands; an element of another type, or an amount that
			// does not parse, throws.
			return Integer.valueOf((((PrivateCodeModel) o2).getContest_entry_amount()).replace(",", "")).compareTo(
					Integer.valueOf((((PrivateCodeModel) o1).getContest_entry_amount()).replace(",", "")));
		}
	}
}
