package com.zenlato.charge.czk.lock.model;

/**
 * Stages of drawing a new pattern: draw it, then draw it again to confirm.
 */
public enum LockStage {
    Introduction,
    ChoiceTooShort,
    NeedToConfirm,
    ConfirmWrong,
    ChoiceConfirmed
}
