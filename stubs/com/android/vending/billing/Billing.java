// Stand-in for the app store's billing service, which can't be reached here: nothing is bought.
package com.android.vending.billing;

import java.util.HashSet;
import java.util.Set;

public class Billing {

    /** Products bought; the app never adds to it. */
    public static final Set<String> purchased = new HashSet<String>();

    public static boolean isPurchased(String product) {
        return purchased.contains(product);
    }
}
