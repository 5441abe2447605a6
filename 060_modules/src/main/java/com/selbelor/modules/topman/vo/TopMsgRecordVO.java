package com.selbelor.modules.topman.vo;

import com.selbelor.modules.topman.entity.TopManMsgRecord;

import java.util.List;

/**
 * Extends the message record with a list of string values; equality, hash and text form here
 * consider only that list.
 */
public class TopMsgRecordVO extends TopManMsgRecord {
    List<String> autoMaticValue;

    public List<String> getAutoMaticValue() {
        return autoMaticValue;
    }
    public void setAutoMaticValue(List<String> autoMaticValue) {
        this.autoMaticValue = autoMaticValue;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TopMsgRecordVO)) {
            return false;
        } else {
            TopMsgRecordVO other = (TopMsgRecordVO)o;
            // Asking the other object's canEqual lets a subclass that overrides it refuse
            // equality, which keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            } else {
                Object this$autoMaticValue = this.getAutoMaticValue();
                Object other$autoMaticValue = other.getAutoMaticValue();
                // Two null lists count as equal; otherwise List.equals compares the elements in
                // order.
                if (this$autoMaticValue == null) {
                    if (other$autoMaticValue != null) {
                        return false;
                    }
                } else if (!this$autoMaticValue.equals(other$autoMaticValue)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof TopMsgRecordVO;
    }

    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $autoMaticValue = this.getAutoMaticValue();
        // With a null list the result is 1*59+43 = 102, so all instances without a list hash
        // alike; otherwise it is 59 plus the list's own hash.
        result = result * 59 + ($autoMaticValue == null ? 43 : $autoMaticValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, for example TopMsgRecordVO(autoMaticValue=[a,
        // b]), or null when unset.
        return "TopMsgRecordVO(autoMaticValue=" + this.getAutoMaticValue() + ")";
    }
}
