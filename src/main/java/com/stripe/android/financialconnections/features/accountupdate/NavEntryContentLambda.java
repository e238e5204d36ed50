/*
 * Re-runs one of five navigation-destination composables for a given back stack entry, picked by a
 * selector fixed at construction. Compose calls invoke with a Composer and a changed-flags integer
 * when this scope must recompose. The stored changedBits, not the incoming integer, are passed on
 * after RecomposeScopeImplKt.updateChangedFlags adjusts them. Every branch hands the same captured
 * back stack entry to its screen and returns Unit.
 */
package com.stripe.android.financialconnections.features.accountupdate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;

import com.stripe.android.financialconnections.features.exit.ExitModalKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkloginwarmup.NetworkingLinkLoginWarmupScreenKt;
import com.stripe.android.financialconnections.features.notice.NoticeSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavEntryContentLambda implements Function2 {
    // Chooses which screen composable is re-invoked for the back stack entry.
    public final int selector;
    /**
     * Passed unchanged to whichever screen the selector picks, so each screen receives the entry
     * it was first composed with.
     */
    public final NavBackStackEntry backStackEntry;
    /**
     * Changed flags recorded at capture time and forwarded on each recomposition instead of the
     * flags Compose passes to invoke.
     */
    public final int changedBits;

    public NavEntryContentLambda(NavBackStackEntry backStackEntry, int bits, int sel) {
        selector = sel;
        this.backStackEntry = backStackEntry;
        changedBits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int sel = selector;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (sel) {
            case 0 -> {
                // Bit 0 is always set before adjustment: captured bits 0 become
                // updateChangedFlags(1), while bits 5 stay 5 because bit 0 is already on.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                AccountUpdateRequiredModalKt.AccountUpdateRequiredModal(backStackEntry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ExitModalKt.ExitModal(backStackEntry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2 -> {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                InstitutionPickerScreenKt.InstitutionPickerScreen(backStackEntry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3 -> {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                NetworkingLinkLoginWarmupScreenKt.NetworkingLinkLoginWarmupScreen(backStackEntry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Every selector other than 0 to 3, for example 4, 9 or -1, lands here and renders
            // NoticeSheet.
            default -> {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                NoticeSheetKt.NoticeSheet(backStackEntry, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
