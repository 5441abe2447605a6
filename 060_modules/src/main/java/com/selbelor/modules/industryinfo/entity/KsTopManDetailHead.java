/*
 * Wraps a single KsTopManDetailHeadVO in a Serializable holder. Equality, hash code and text form
 * all come from that one reference, so two holders are equal exactly when their VOs are equal or
 * both are null.
 */
package com.selbelor.modules.industryinfo.entity;

import com.selbelor.modules.industryinfo.utils.spider.vo.KsTopManDetailHeadVO;

import java.io.Serializable;

/**
 * 快手 作者达人 查询头信息
 */
public class KsTopManDetailHead implements Serializable {
    private static final long serialVersionUID = 1L;

    private KsTopManDetailHeadVO ksTopManDetailHeadVO;

    public KsTopManDetailHeadVO getKsTopManDetailHeadVO() {
        return ksTopManDetailHeadVO;
    }

    public void setKsTopManDetailHeadVO(KsTopManDetailHeadVO ksTopManDetailHeadVO) {
        this.ksTopManDetailHeadVO = ksTopManDetailHeadVO;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof KsTopManDetailHead)) return false;
        final KsTopManDetailHead other = (KsTopManDetailHead) o;
        // The other object's canEqual is asked as well, so a subclass that overrides canEqual can
        // refuse equality with a plain KsTopManDetailHead, which keeps equals symmetric in both
        // directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$ksTopManDetailHeadVO = this.getKsTopManDetailHeadVO();
        final Object other$ksTopManDetailHeadVO = other.getKsTopManDetailHeadVO();
        if (this$ksTopManDetailHeadVO == null ? other$ksTopManDetailHeadVO != null : !this$ksTopManDetailHeadVO.equals(other$ksTopManDetailHeadVO))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof KsTopManDetailHead;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $ksTopManDetailHeadVO = this.getKsTopManDetailHeadVO();
        // A null VO adds the constant 43, so an empty holder always hashes to 1 * 59 + 43 = 102;
        // otherwise the VO's own hashCode decides the result.
        result = result * PRIME + ($ksTopManDetailHeadVO == null ? 43 : $ksTopManDetailHeadVO.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "KsTopManDetailHead(ksTopManDetailHeadVO=" + this.getKsTopManDetailHeadVO() + ")";
    }
}
