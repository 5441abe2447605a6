/*
 * Holds two nullable Long counters for participations and bidding wins. Lombok generates chained
 * setters, and equals and hashCode are written by hand over only these two fields.
 */
package com.selbelor.modules.demand.api.dto;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.Objects;

@Data
@Accessors(chain = true)
public class PortraitCountDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long participationCount;

    private Long biddingWinCount;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            // The exact class match means a subclass instance never equals this one.
            // Objects.equals treats two null counters as equal.
            PortraitCountDTO that = (PortraitCountDTO)o;
            return Objects.equals(this.participationCount, that.participationCount) && Objects.equals(this.biddingWinCount, that.biddingWinCount);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects hash alike.
        return Objects.hash(this.participationCount, this.biddingWinCount);
    }
}
