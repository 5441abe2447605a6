/*
 * Carries one bank-account line of a supplier record: location, branch, account and holder, bank
 * and international codes, an attached file, a remark, a free-form extension object and thirty
 * local fields. Lombok generates the getters, equals, hashCode and toString. The setters written
 * out here all return this object, so a whole row can be built in one chained expression. The
 * first twenty local-field setters override methods inherited from BaseDTO, and the last ten are
 * declared only on this class.
 */
package com.selbelor.modules.supplier.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Lombok skips any setter that is already written by hand, so only setTagId comes from here, and
 * with chain = true it also returns this. Because callSuper is false, equals and hashCode compare
 * only the fields declared in this class. Two rows with identical bank fields therefore compare
 * equal even if their BaseDTO fields differ, which matters when rows are put in sets or used as
 * map keys.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierBankInfoDTO extends BaseDTO {

/**
 * With a fixed serialization id, Java does not derive one from the class's shape, so serialized
 * copies still load after fields are added or removed.
 */
private static final long serialVersionUID = 1L;

    //头表ID
    private String headId;

    /**
     * 行标识：企业信息变更时删后重插，同一行保持同一 tagId
     */
    private String tagId;

    //SRM供应商Id
    private String toElsAccount;

    //行项目号
    private String itemNumber;

    //开户行国家
    private String bankCountry;

    //开户行省
    private String bankProvince;

    //开户行市
    private String bankCity;

    //开户行名称
    private String bankBranchName;

    //银行账号
    private String bankAccount;

    //开户行账户名称
    private String bankAccountName;

    //合作银行类型
    private String cooperationBankType;

    //开户行联行代码
    private String bankCode;

    //IBAN号
    private String iban;

    //swift号
    private String swiftCode;

    //文件名称
    private String fileName;

    //文件路径
    private String filePath;

    //备注
    private String remark;

    //拓展字段
    private Object extendFields;

    //本地字段1
    private String fbk1;

    //本地字段2
    private String fbk2;

    //本地字段3
    private String fbk3;

    //本地字段4
    private String fbk4;

    //本地字段5
    private String fbk5;

    //本地字段6
    private String fbk6;

    //本地字段7
    private String fbk7;

    //本地字段8
    private String fbk8;

    //本地字段9
    private String fbk9;

    //本地字段10
    private String fbk10;

    //本地字段11
    private String fbk11;

    //本地字段12
    private String fbk12;

    //本地字段13
    private String fbk13;

    //本地字段14
    private String fbk14;

    //本地字段15
    private String fbk15;

    //本地字段16
    private String fbk16;

    //本地字段17
    private String fbk17;

    //本地字段18
    private String fbk18;

    //本地字段19
    private String fbk19;

    //本地字段20
    private String fbk20;

    //本地字段21
    private String fbk21;

    //本地字段22
    private String fbk22;

    //本地字段23
    private String fbk23;

    //本地字段24
    private String fbk24;

    //本地字段25
    private String fbk25;

    //本地字段26
    private String fbk26;

    //本地字段27
    private String fbk27;

    //本地字段28
    private String fbk28;

    //本地字段29
    private String fbk29;

    //本地字段30
    private String fbk30;

    /**
     * Each of these hand-written setters only assigns its field and returns this. Returning the
     * concrete type keeps chains such as setHeadId("h").setTagId("t").setBankAccount("a") typed as
     * this class, so setters declared only here stay reachable after any link. Lombok still
     * generates the matching getters.
     */
    public SupplierBankInfoDTO setHeadId(String headId) {
        this.headId = headId;
        return this;
    }

    public SupplierBankInfoDTO setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
        return this;
    }

    public SupplierBankInfoDTO setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
        return this;
    }

    public SupplierBankInfoDTO setBankCountry(String bankCountry) {
        this.bankCountry = bankCountry;
        return this;
    }

    public SupplierBankInfoDTO setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
        return this;
    }

    public SupplierBankInfoDTO setBankCity(String bankCity) {
        this.bankCity = bankCity;
        return this;
    }

    public SupplierBankInfoDTO setBankBranchName(String bankBranchName) {
        this.bankBranchName = bankBranchName;
        return this;
    }

    public SupplierBankInfoDTO setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
        return this;
    }

    public SupplierBankInfoDTO setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
        return this;
    }

    public SupplierBankInfoDTO setCooperationBankType(String cooperationBankType) {
        this.cooperationBankType = cooperationBankType;
        return this;
    }

    public SupplierBankInfoDTO setBankCode(String bankCode) {
        this.bankCode = bankCode;
        return this;
    }

    public SupplierBankInfoDTO setIban(String iban) {
        this.iban = iban;
        return this;
    }

    public SupplierBankInfoDTO setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
        return this;
    }

    public SupplierBankInfoDTO setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public SupplierBankInfoDTO setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public SupplierBankInfoDTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    /**
     * Any object is accepted and stored as given. Equality and hashing of the whole row then
     * depend on that object's own equals and hashCode.
     */
    public SupplierBankInfoDTO setExtendFields(Object extendFields) {
        this.extendFields = extendFields;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk1(String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk2(String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk3(String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk4(String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk5(String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk6(String fbk6) {
        this.fbk6 = fbk6;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk7(String fbk7) {
        this.fbk7 = fbk7;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk8(String fbk8) {
        this.fbk8 = fbk8;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk9(String fbk9) {
        this.fbk9 = fbk9;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk10(String fbk10) {
        this.fbk10 = fbk10;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk11(String fbk11) {
        this.fbk11 = fbk11;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk12(String fbk12) {
        this.fbk12 = fbk12;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk13(String fbk13) {
        this.fbk13 = fbk13;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk14(String fbk14) {
        this.fbk14 = fbk14;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk15(String fbk15) {
        this.fbk15 = fbk15;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk16(String fbk16) {
        this.fbk16 = fbk16;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk17(String fbk17) {
        this.fbk17 = fbk17;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk18(String fbk18) {
        this.fbk18 = fbk18;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk19(String fbk19) {
        this.fbk19 = fbk19;
        return this;
    }

    @Override
    public SupplierBankInfoDTO setFbk20(String fbk20) {
        this.fbk20 = fbk20;
        return this;
    }

    public SupplierBankInfoDTO setFbk21(String fbk21) {
        this.fbk21 = fbk21;
        return this;
    }

    public SupplierBankInfoDTO setFbk22(String fbk22) {
        this.fbk22 = fbk22;
        return this;
    }

    public SupplierBankInfoDTO setFbk23(String fbk23) {
        this.fbk23 = fbk23;
        return this;
    }

    public SupplierBankInfoDTO setFbk24(String fbk24) {
        this.fbk24 = fbk24;
        return this;
    }

    public SupplierBankInfoDTO setFbk25(String fbk25) {
        this.fbk25 = fbk25;
        return this;
    }

    public SupplierBankInfoDTO setFbk26(String fbk26) {
        this.fbk26 = fbk26;
        return this;
    }

    public SupplierBankInfoDTO setFbk27(String fbk27) {
        this.fbk27 = fbk27;
        return this;
    }

    public SupplierBankInfoDTO setFbk28(String fbk28) {
        this.fbk28 = fbk28;
        return this;
    }

    public SupplierBankInfoDTO setFbk29(String fbk29) {
        this.fbk29 = fbk29;
        return this;
    }

    public SupplierBankInfoDTO setFbk30(String fbk30) {
        this.fbk30 = fbk30;
        return this;
    }
}
