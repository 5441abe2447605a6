/*
 * Holds one record passed in through a service interface: supplier and bank numbers, four money
 * amounts, an update time, a remark and five spare text fields. Lombok generates accessors, and
 * chained setters return the object so several values can be set in one expression.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

@Data
@Accessors(chain = true)
//用于接收服务接口的传值
public class MarginHeadDTO extends BaseDTO {

    /**
     * Kept fixed so serialized copies stay readable while the value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务号
     */
    private String busAccount;

    /**
     * 供应商code
     */
    private String supplierCode;

    /**
     * 供应商name
     */
    private String supplierName;

    private String bankNumber;

    private String bankSubNumber;

    /**
     * Amounts use BigDecimal so decimal values stay exact, unlike double.
     */
    private BigDecimal allAmount;

    private BigDecimal canUseAmount;

    private BigDecimal lockAmount;

    private BigDecimal takeAmount;

    /**
     * 接口更新时间
     */
    private Date interfaceLastTime;

    /**
     * 备注
     */
    private String remark;

    private String fbk1;

    private String fbk2;

    private String fbk3;

    private String fbk4;

    private String fbk5;
}
