/*
 * Carries one dictionary page: the head fields, the list of DictItem rows and a list of DictModel.
 * @Excel marks the name, code and description columns for export, and @ExcelCollection marks the
 * nested item table. @ApiModelProperty hides every field from API docs except busAccount (position
 * 1) and dictCode (position 2). equals and hashCode cover all eight fields in the same order, so
 * objects that are equal always share a hash code.
 */
package com.selbelor.modules.system.vo;

import com.selbelor.common.system.vo.DictModel;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.selbelor.framework.poi.excel.annotation.ExcelCollection;
import com.selbelor.modules.system.entity.DictItem;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * @Description: 字典组合关联表的填充页面实体类
 */
public class DictPage {

    @ApiModelProperty(hidden = true)
    private String id;
    /*字典名称*/
    @Excel(name = "字典名称", width = 20)
    @ApiModelProperty(hidden = true)
    private String dictName;
    /*字典编码*/
    @Excel(name = "字典编码", width = 30)
    @ApiModelProperty(value = "字典编码", position = 2)
    private String dictCode;
    /*是否删除*/
    @ApiModelProperty(hidden = true)
    private Integer deleted;
    /*描述*/
    @Excel(name = "描述", width = 30)
    @ApiModelProperty(hidden = true)
    private String description;
    @ApiModelProperty(value = "业务方账号", position = 1)
    private String busAccount;




    /**
     * The dictionary's items, exported as a nested table named "字典列表".
     */
    @ExcelCollection(name = "字典列表")
    @ApiModelProperty(hidden = true)
    private List<DictItem> sysDictItemList;
    /**
     * Hidden from API docs and not exported; it is used only through its getter and setter.
     */
    @ApiModelProperty(hidden = true)
    private List<DictModel> modelList;


    public String getId() {
        return id;
    }


    public String getDictName() {
        return dictName;
    }

    public String getDictCode() {
        return dictCode;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public String getDescription() {
        return description;
    }

    public String getBusAccount() {
        return busAccount;
    }

    public List<DictItem> getSysDictItemList() {
        return sysDictItemList;
    }

    public List<DictModel> getModelList() {
        return modelList;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setDictName(final String dictName) {
        this.dictName = dictName;
    }

    public void setDictCode(final String dictCode) {
        this.dictCode = dictCode;
    }

    public void setDeleted(final Integer deleted) {
        this.deleted = deleted;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setBusAccount(final String busAccount) {
        this.busAccount = busAccount;
    }

    public void setSysDictItemList(final List<DictItem> sysDictItemList) {
        this.sysDictItemList = sysDictItemList;
    }

    public void setModelList(final List<DictModel> modelList) {
        this.modelList = modelList;
    }



    /**
     * Equal when the other object is a DictPage that also accepts this one through canEqual, and
     * every field matches. A null field matches only null, and the lists are compared with
     * List.equals, element by element.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DictPage)) return false;
        final DictPage other = (DictPage) o;
        // Checking canEqual in both directions keeps equals symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deleted = this.getDeleted();
        final Object other$deleted = other.getDeleted();
        if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$dictName = this.getDictName();
        final Object other$dictName = other.getDictName();
        if (this$dictName == null ? other$dictName != null : !this$dictName.equals(other$dictName)) return false;
        final Object this$dictCode = this.getDictCode();
        final Object other$dictCode = other.getDictCode();
        if (this$dictCode == null ? other$dictCode != null : !this$dictCode.equals(other$dictCode)) return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        final Object this$busAccount = this.getBusAccount();
        final Object other$busAccount = other.getBusAccount();
        if (this$busAccount == null ? other$busAccount != null : !this$busAccount.equals(other$busAccount))
            return false;
        final Object this$sysDictItemList = this.getSysDictItemList();
        final Object other$sysDictItemList = other.getSysDictItemList();
        if (this$sysDictItemList == null ? other$sysDictItemList != null : !this$sysDictItemList.equals(other$sysDictItemList))
            return false;
        final Object this$modelList = this.getModelList();
        final Object other$modelList = other.getModelList();
        if (this$modelList == null ? other$modelList != null : !this$modelList.equals(other$modelList)) return false;
        return true;
    }

    /**
     * A subclass that adds fields can override this to refuse plain DictPage objects.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DictPage;
    }

    /**
     * Starts at 1, then for each field multiplies by 59 and adds the field's hash, or 43 when the
     * field is null. With every field null, the first two steps give 1*59+43=102 and
     * 102*59+43=6061. Overflow wraps silently.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $deleted = this.getDeleted();
        result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $dictName = this.getDictName();
        result = result * PRIME + ($dictName == null ? 43 : $dictName.hashCode());
        final Object $dictCode = this.getDictCode();
        result = result * PRIME + ($dictCode == null ? 43 : $dictCode.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        final Object $busAccount = this.getBusAccount();
        result = result * PRIME + ($busAccount == null ? 43 : $busAccount.hashCode());
        final Object $sysDictItemList = this.getSysDictItemList();
        result = result * PRIME + ($sysDictItemList == null ? 43 : $sysDictItemList.hashCode());
        final Object $modelList = this.getModelList();
        result = result * PRIME + ($modelList == null ? 43 : $modelList.hashCode());
        return result;
    }

    /**
     * Prints every field, including the full contents of both lists, so the string grows with the
     * number of items.
     */
    @Override
    public String toString() {
        return "DictPage(id=" + this.getId() + ", dictName=" + this.getDictName() + ", dictCode=" + this.getDictCode() + ", deleted=" + this.getDeleted() + ", description=" + this.getDescription() + ", busAccount=" + this.getBusAccount() + ", sysDictItemList=" + this.getSysDictItemList() + ", modelList=" + this.getModelList() + ")";
    }
}
