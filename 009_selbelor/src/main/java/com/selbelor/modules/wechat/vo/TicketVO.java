/*
 * Pairs a ticket URI with an expiry in seconds, which may be null.
 */
package com.selbelor.modules.wechat.vo;

import lombok.Data;

@Data
public class TicketVO {
    private String ticketUri;
    private Integer expireSeconds;
}
