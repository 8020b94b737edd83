/*
 * Maps each FeatureState ordinal to a case number from 1 to 4: UNKNOWN 1, ENABLE 2, DISABLE 3,
 * ENABLE_BUT_NOT_SUPPORT 4. New array slots start at 0, so a constant without an entry maps to 0.
 */
package unnamed;

class RootStateSwitchMap
{
    static final int[] $SwitchMap$unnamed$FeatureState;

    static
    {
        $SwitchMap$unnamed$FeatureState = new int[FeatureState.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one absent constant leaves
        // that slot at 0 and still fills the others.
        try
        {
            $SwitchMap$unnamed$FeatureState[FeatureState.UNKNOWN
                                           .ordinal()] = 1;
        }
        catch (NoSuchFieldError localNoSuchFieldError0)
        {
        }
        try
        {
            $SwitchMap$unnamed$FeatureState[FeatureState.ENABLE
                                           .ordinal()] = 2;
        }
        catch (NoSuchFieldError localNoSuchFieldError1)
        {
        }
        try
        {
            $SwitchMap$unnamed$FeatureState[FeatureState.DISABLE
                                           .ordinal()] = 3;
        }
        catch (NoSuchFieldError localNoSuchFieldError2)
        {
        }
        try
        {
            $SwitchMap$unnamed$FeatureState[FeatureState.ENABLE_BUT_NOT_SUPPORT
                                           .ordinal()] = 4;
        }
        catch (NoSuchFieldError localNoSuchFieldError3)
        {
        }
    }
}
