package util;

import java.text.DecimalFormat;

/** Groups the thousands of a whole amount with commas: "250000" becomes "250,000". */
public class AmountFormatter {

    public static String format(String amount) {
        return new DecimalFormat("#,###").format(Long.parseLong(amount.trim()));
    }
}
