/*
 * Adds values for a RoHS email to the common base entity fields: a target account, two leader
 * values and a list of copy addresses, with accessors and constructors generated by Lombok.
 */
package com.selbelor.modules.rohs.vo;

import com.selbelor.common.system.base.entity.BaseEntity;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: rohs邮件
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseRohsEmailVO extends BaseEntity {
	private static final long serialVersionUID = 1L;

    private String toElsAccount;

    private String seqLeader;
    
	private String cegLeader;

	private List<String> ccEmails;

}
