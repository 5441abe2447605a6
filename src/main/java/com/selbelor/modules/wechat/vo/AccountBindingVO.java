/*
 * Carries one WeChat event notification as seven string fields whose capitalised names follow the
 * pushed message's element names, with value equality, hashing and a readable string form. equals,
 * hashCode and toString all read the fields through the getters, so each of them covers all seven
 * fields.
 */
package com.selbelor.modules.wechat.vo;

public class AccountBindingVO {
    private String Ticket;
    /**
     * Kept as the raw string; nothing here parses it into a number or a time.
     */
    private String CreateTime;
    private String EventKey;
    private String ToUserName;
    /**
     * Any string is accepted; nothing here checks it against the codes in WechatMsgTypeEnum.
     */
    private String MsgType;
    private String Event;
    private String FromUserName;

    public String getTicket() {
        return Ticket;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getEventKey() {
        return EventKey;
    }

    public String getToUserName() {
        return ToUserName;
    }

    public String getMsgType() {
        return MsgType;
    }

    public String getEvent() {
        return Event;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setTicket(final String Ticket) {
        this.Ticket = Ticket;
    }

    public void setCreateTime(final String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setEventKey(final String EventKey) {
        this.EventKey = EventKey;
    }

    public void setToUserName(final String ToUserName) {
        this.ToUserName = ToUserName;
    }

    public void setMsgType(final String MsgType) {
        this.MsgType = MsgType;
    }

    public void setEvent(final String Event) {
        this.Event = Event;
    }

    public void setFromUserName(final String FromUserName) {
        this.FromUserName = FromUserName;
    }

    /**
     * Two instances are equal only when all seven fields match pairwise, with two nulls counting
     * as a match.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AccountBindingVO)) return false;
        final AccountBindingVO other = (AccountBindingVO) o;
        // Asking the other object as well lets a subclass that narrows canEqual refuse equality in
        // both directions, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$Ticket = this.getTicket();
        final Object other$Ticket = other.getTicket();
        // A null field matches only null; otherwise String.equals decides, so the comparison is
        // case-sensitive.
        if (this$Ticket == null ? other$Ticket != null : !this$Ticket.equals(other$Ticket)) return false;
        final Object this$CreateTime = this.getCreateTime();
        final Object other$CreateTime = other.getCreateTime();
        if (this$CreateTime == null ? other$CreateTime != null : !this$CreateTime.equals(other$CreateTime))
            return false;
        final Object this$EventKey = this.getEventKey();
        final Object other$EventKey = other.getEventKey();
        if (this$EventKey == null ? other$EventKey != null : !this$EventKey.equals(other$EventKey)) return false;
        final Object this$ToUserName = this.getToUserName();
        final Object other$ToUserName = other.getToUserName();
        if (this$ToUserName == null ? other$ToUserName != null : !this$ToUserName.equals(other$ToUserName))
            return false;
        final Object this$MsgType = this.getMsgType();
        final Object other$MsgType = other.getMsgType();
        if (this$MsgType == null ? other$MsgType != null : !this$MsgType.equals(other$MsgType)) return false;
        final Object this$Event = this.getEvent();
        final Object other$Event = other.getEvent();
        if (this$Event == null ? other$Event != null : !this$Event.equals(other$Event)) return false;
        final Object this$FromUserName = this.getFromUserName();
        final Object other$FromUserName = other.getFromUserName();
        if (this$FromUserName == null ? other$FromUserName != null : !this$FromUserName.equals(other$FromUserName))
            return false;
        return true;
    }

    /**
     * A subclass that adds fields should return true here only for its own type, or equality with
     * a plain instance would stop being symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AccountBindingVO;
    }

    /**
     * Folds each field into result as result times 59 plus the field's hash, using 43 for a null
     * field, so objects that are equal under equals always get the same hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $Ticket = this.getTicket();
        // With every field null, this step gives 1*59+43 = 102 and the next gives 102*59+43 =
        // 6061; later steps overflow int and wrap silently, which does not matter for hashing.
        result = result * PRIME + ($Ticket == null ? 43 : $Ticket.hashCode());
        final Object $CreateTime = this.getCreateTime();
        result = result * PRIME + ($CreateTime == null ? 43 : $CreateTime.hashCode());
        final Object $EventKey = this.getEventKey();
        result = result * PRIME + ($EventKey == null ? 43 : $EventKey.hashCode());
        final Object $ToUserName = this.getToUserName();
        result = result * PRIME + ($ToUserName == null ? 43 : $ToUserName.hashCode());
        final Object $MsgType = this.getMsgType();
        result = result * PRIME + ($MsgType == null ? 43 : $MsgType.hashCode());
        final Object $Event = this.getEvent();
        result = result * PRIME + ($Event == null ? 43 : $Event.hashCode());
        final Object $FromUserName = this.getFromUserName();
        result = result * PRIME + ($FromUserName == null ? 43 : $FromUserName.hashCode());
        return result;
    }

    /**
     * Prints every field, the ticket included, in plain text; a null field appears as the word
     * null.
     */
    public String toString() {
        return "AccountBindingVO(Ticket=" + this.getTicket() + ", CreateTime=" + this.getCreateTime() + ", EventKey=" + this.getEventKey() + ", ToUserName=" + this.getToUserName() + ", MsgType=" + this.getMsgType() + ", Event=" + this.getEvent() + ", FromUserName=" + this.getFromUserName() + ")";
    }
}
