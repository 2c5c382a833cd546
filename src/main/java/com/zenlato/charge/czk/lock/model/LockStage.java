package com.zenlato.charge.czk.lock.model;

import java.util.List;

/**
 * Stages of drawing a new pattern: draw it, then draw it again to confirm.
 */
public enum LockStage {
    Introduction,
    ChoiceTooShort,
    NeedToConfirm,
    ConfirmWrong,
    ChoiceConfirmed;

    /** The fewest cells a new pattern may have. */
    public static final int MIN_CELLS = 4;

    /**
     * The stage after drawing pattern in this stage, chosen being the first drawing (or null):
     * NeedToConfirm means the pattern is the new choice. Null: the stage takes no drawing.
     */
    public LockStage next(List<?> pattern, List<?> chosen) {
        switch (this) {
            case Introduction:
            case ChoiceTooShort:
                return pattern.size() < MIN_CELLS ? ChoiceTooShort : NeedToConfirm;
            case NeedToConfirm:
            case ConfirmWrong:
                return pattern.equals(chosen) ? ChoiceConfirmed : ConfirmWrong;
            default:
                return null;
        }
    }
}
