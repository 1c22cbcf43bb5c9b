/*
 * Maps each CaseMode ordinal to a fixed number (RANDOM 1, UPPER 2, LOWER 3) so a switch can branch
 * on those numbers.
 */
package eu.dalderix.openedge.ls.proparse;

/*
 * This file is generated. 
 */
final class CaseModeSwitchMap {
    static final int[] $SwitchMap$eu$rssw$openedge$ls$proparse$CaseMode = new int[CaseMode.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is swallowed, so its slot
        // stays 0.
        try {
            $SwitchMap$eu$rssw$openedge$ls$proparse$CaseMode[CaseMode.RANDOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$eu$rssw$openedge$ls$proparse$CaseMode[CaseMode.UPPER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$eu$rssw$openedge$ls$proparse$CaseMode[CaseMode.LOWER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
