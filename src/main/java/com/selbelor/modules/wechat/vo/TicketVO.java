/*
 * Holds a QR code ticket result as a URI string together with a lifetime in seconds, and builds
 * value equality, hashing and a string form from both fields.
 */
package com.selbelor.modules.wechat.vo;

public class TicketVO {

    private String ticketUri;

    /**
     * A boxed Integer, so it can be null when no lifetime is set; equals and hashCode treat null
     * as its own value.
     */
    private Integer expireSeconds;

    public String getTicketUri() {
        return ticketUri;
    }

    public Integer getExpireSeconds() {
        return expireSeconds;
    }

    public void setTicketUri(final String ticketUri) {
        this.ticketUri = ticketUri;
    }

    public void setExpireSeconds(final Integer expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    /**
     * Checks expireSeconds before ticketUri, with null matching only null; the order affects only
     * how early a mismatch is found, not the result.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TicketVO)) return false;
        final TicketVO other = (TicketVO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$expireSeconds = this.getExpireSeconds();
        final Object other$expireSeconds = other.getExpireSeconds();
        if (this$expireSeconds == null ? other$expireSeconds != null : !this$expireSeconds.equals(other$expireSeconds))
            return false;
        final Object this$ticketUri = this.getTicketUri();
        final Object other$ticketUri = other.getTicketUri();
        if (this$ticketUri == null ? other$ticketUri != null : !this$ticketUri.equals(other$ticketUri)) return false;
        return true;
    }

    /**
     * A subclass should narrow this to its own type so that equals stays symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TicketVO;
    }

    /**
     * Uses the order expireSeconds then ticketUri; for example, 300 seconds with a null URI gives
     * (1*59+300)*59+43 = 21224, since an Integer's hash is its own value.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $expireSeconds = this.getExpireSeconds();
        result = result * PRIME + ($expireSeconds == null ? 43 : $expireSeconds.hashCode());
        final Object $ticketUri = this.getTicketUri();
        result = result * PRIME + ($ticketUri == null ? 43 : $ticketUri.hashCode());
        return result;
    }

    public String toString() {
        return "TicketVO(ticketUri=" + this.getTicketUri() + ", expireSeconds=" + this.getExpireSeconds() + ")";
    }
}
