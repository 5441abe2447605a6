/*
 * Holds sale contract acceptance data as a plain carrier with no logic of its own; Lombok
 * generates its getters, setters, equals, hashCode and toString, and the chained setters return
 * the object so several fields can be set in one expression.
 */
package com.selbelor.modules.contract.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
public class SaleContractAcceptanceDTO extends BaseDTO {

    /**
     * Pins the serialization version instead of letting the runtime compute one from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private String relationId;
    private String busAccount;
    private String toElsAccount;
    private String createAccount;
    private String purchaseName;
    private String supplierName;
    private String acceptanceNumbers;
    private String purchaseOrg;
    private String purchaseGroup;
    private String company;
    private Date happenTime;
    private String documentStatus;
    /**
     * Typed Object, so any value fits and callers must cast what the getter returns.
     */
    private Object acceptanceInstructions;
    private String acceptanceProject;
    private String acceptanceDepartment;
    private String acceptancePeople;
    private String taxCode;
    private String taxRate;
    /**
     * Amounts use BigDecimal for exact decimals, while the rate fields above and below stay plain
     * strings with no numeric check here.
     */
    private BigDecimal taxAmount;
    private BigDecimal netAmount;
    private String currency;
    private String localCurrency;
    private String exchangeRate;
    private String costStatus;
    private String reconciliationNumber;
    private String sign;
    private String onlineSealed;
    private String signFileUploaded;
    private String electronicSignStatus;
    private String signInitiate;
    private String signStatus;
    private String masterContractNumber;
    private String contractType;
    private String contractName;
    private String contractDesc;
    private String contractParties;
    private String contractPromise;
    private String contractDrawer;
    private String contractReceiver;
    private String templateNumber;
    private String templateVersion;
    private String templateName;
    private String templateAccount;
    private String remark;
    private Object extendFields;
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private Integer participateQuantity;
    /**
     * The Date getters return the stored mutable instance, and nothing here keeps beginDate before
     * endDate.
     */
    private Date beginDate;
    private Date endDate;
}
