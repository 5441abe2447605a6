package com.selbelor.modules.enterpriseresource.enumerate;

/**
 * The decisions on a talent added to the enterprise: each moves a record from one status to another.
 */
public enum DecideStatusStrategy {

    /** 确认 */
    confirmed(DecideStatusEnum.TO_BE_CONFIRMED, DecideStatusEnum.CONFIRMED),
    /** 拒绝 */
    deny(DecideStatusEnum.TO_BE_CONFIRMED, DecideStatusEnum.DENIED),
    /** 废弃 */
    cancel(DecideStatusEnum.TO_BE_CONFIRMED, DecideStatusEnum.CANCELLED);

    /**
     * Every decision starts from TO_BE_CONFIRMED (2). For example, deny moves a record from 2 to
     * 3, and cancel moves it from 2 to 4.
     */
    private final DecideStatusEnum fromStatus;
    private final DecideStatusEnum toStatus;

    DecideStatusStrategy(DecideStatusEnum fromStatus, DecideStatusEnum toStatus) {
        this.fromStatus = fromStatus;
        this.toStatus = toStatus;
    }

    public DecideStatusEnum getFromStatus() {
        return fromStatus;
    }

    public DecideStatusEnum getToStatus() {
        return toStatus;
    }
}
