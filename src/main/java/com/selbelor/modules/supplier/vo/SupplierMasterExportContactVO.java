package com.selbelor.modules.supplier.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 账号模板
 */
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Data
public class SupplierMasterExportContactVO implements Serializable {

    /**联系人姓名*/
    private String fbk12;

    /**联系人职位*/
    private String fbk16;

    /**联系人手机号*/
    private String subAccount;

    /**联系人办公电话*/
    private String fbk13;

    /**联系人邮箱*/
    private String email;

    /**传真*/
    private String fax;

    /**供应商账号 对应els_account表主键*/
   private String toElsAccount;

    /**
     * 用户账号 对应els_account表主键
     */
    private String busAccount;

}
