/*
 * Serializable value holder with nine string fields and one custom_data field, the string fields
 * being described as department data from an external interface. Its accessors are plain get/set
 * pairs that store and return references as given. Equality, hashing and toString all cover the
 * same ten fields in declaration order. canEqual lets equals stay symmetric if a subclass narrows
 * what it may equal.
 */
package com.selbelor.modules.org.vo;

import com.selbelor.modules.extend.api.dto.custom_data;

import java.io.Serializable;

/**
 *
 * @Description: 调取ok的接口获取部门信息
 */
public class PurchaseOrgDeptVO2 implements Serializable {
    /**
     * Fixed at 1 so Java serialization does not derive a version from the class shape; adding a
     * field keeps old streams readable, but changing a field's type makes them fail to load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 是否撤销
     */
    private String canceled;
    /**
     * 部门编码
     */
    private String subcompanycode;
    /**
     * 部门名字
     */
    private String subcompanyname;
    /**
     * 部门描述
     */
    private String subcompanydesc;
    /**
     * 排序
     */
    private String showorder;
    /**
     * 部门ID
     */
    private String subcompanyid;
    /**
     * OKhrID
     */
    private String id;
    /**
     * 创建时间
     */
    private String created;
    /**
     * 修改时间
     */
    private String modified;
    /**
     * 自定义字段
     */
    private custom_data custom_data;


    public String getCanceled() {
        return this.canceled;
    }

    public String getSubcompanycode() {
        return this.subcompanycode;
    }

    public String getSubcompanyname() {
        return this.subcompanyname;
    }

    public String getSubcompanydesc() {
        return this.subcompanydesc;
    }

    public String getShoworder() {
        return this.showorder;
    }

    public String getSubcompanyid() {
        return this.subcompanyid;
    }

    public String getId() {
        return this.id;
    }

    public String getCreated() {
        return this.created;
    }

    public String getModified() {
        return this.modified;
    }

    /**
     * Returns the held custom_data reference itself, so changes made through it are seen by this
     * object and affect its equals and hashCode.
     */
    public custom_data getCustom_data() {
        return this.custom_data;
    }

    public void setCanceled(final String canceled) {
        this.canceled = canceled;
    }

    public void setSubcompanycode(final String subcompanycode) {
        this.subcompanycode = subcompanycode;
    }

    public void setSubcompanyname(final String subcompanyname) {
        this.subcompanyname = subcompanyname;
    }

    public void setSubcompanydesc(final String subcompanydesc) {
        this.subcompanydesc = subcompanydesc;
    }

    public void setShoworder(final String showorder) {
        this.showorder = showorder;
    }

    public void setSubcompanyid(final String subcompanyid) {
        this.subcompanyid = subcompanyid;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCreated(final String created) {
        this.created = created;
    }

    public void setModified(final String modified) {
        this.modified = modified;
    }

    /**
     * Stores the reference as passed, with no copy, so the caller still shares the object.
     */
    public void setCustom_data(final custom_data custom_data) {
        this.custom_data = custom_data;
    }

    /**
     * Compares all ten fields: same reference is equal at once, then the other must be a
     * PurchaseOrgDeptVO2 that also accepts this one via canEqual, then each field is checked in
     * turn.
     */
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PurchaseOrgDeptVO2)) {
            return false;
        } else {
            PurchaseOrgDeptVO2 other = (PurchaseOrgDeptVO2)o;
            // Asking the other side as well means a subclass that narrows canEqual cannot be equal
            // to a plain instance in one direction only.
            if (!other.canEqual(this)) {
                return false;
            } else {
                // Each block treats two nulls as equal and a null against a non-null as unequal;
                // the first differing field ends the check with false.
                Object this$canceled = this.getCanceled();
                Object other$canceled = other.getCanceled();
                if (this$canceled == null) {
                    if (other$canceled != null) {
                        return false;
                    }
                } else if (!this$canceled.equals(other$canceled)) {
                    return false;
                }

                Object this$subcompanycode = this.getSubcompanycode();
                Object other$subcompanycode = other.getSubcompanycode();
                if (this$subcompanycode == null) {
                    if (other$subcompanycode != null) {
                        return false;
                    }
                } else if (!this$subcompanycode.equals(other$subcompanycode)) {
                    return false;
                }

                Object this$subcompanyname = this.getSubcompanyname();
                Object other$subcompanyname = other.getSubcompanyname();
                if (this$subcompanyname == null) {
                    if (other$subcompanyname != null) {
                        return false;
                    }
                } else if (!this$subcompanyname.equals(other$subcompanyname)) {
                    return false;
                }

                Object this$subcompanydesc = this.getSubcompanydesc();
                Object other$subcompanydesc = other.getSubcompanydesc();
                if (this$subcompanydesc == null) {
                    if (other$subcompanydesc != null) {
                        return false;
                    }
                } else if (!this$subcompanydesc.equals(other$subcompanydesc)) {
                    return false;
                }

                Object this$showorder = this.getShoworder();
                Object other$showorder = other.getShoworder();
                if (this$showorder == null) {
                    if (other$showorder != null) {
                        return false;
                    }
                } else if (!this$showorder.equals(other$showorder)) {
                    return false;
                }

                Object this$subcompanyid = this.getSubcompanyid();
                Object other$subcompanyid = other.getSubcompanyid();
                if (this$subcompanyid == null) {
                    if (other$subcompanyid != null) {
                        return false;
                    }
                } else if (!this$subcompanyid.equals(other$subcompanyid)) {
                    return false;
                }

                Object this$id = this.getId();
                Object other$id = other.getId();
                if (this$id == null) {
                    if (other$id != null) {
                        return false;
                    }
                } else if (!this$id.equals(other$id)) {
                    return false;
                }

                Object this$created = this.getCreated();
                Object other$created = other.getCreated();
                if (this$created == null) {
                    if (other$created != null) {
                        return false;
                    }
                } else if (!this$created.equals(other$created)) {
                    return false;
                }

                Object this$modified = this.getModified();
                Object other$modified = other.getModified();
                if (this$modified == null) {
                    if (other$modified != null) {
                        return false;
                    }
                } else if (!this$modified.equals(other$modified)) {
                    return false;
                }

                // custom_data is compared with its own equals; if that type does not override
                // equals, this is a reference comparison.
                Object this$custom_data = this.getCustom_data();
                Object other$custom_data = other.getCustom_data();
                if (this$custom_data == null) {
                    if (other$custom_data != null) {
                        return false;
                    }
                } else if (!this$custom_data.equals(other$custom_data)) {
                    return false;
                }

                // Reached only when all ten fields matched.
                return true;
            }
        }
    }

    /**
     * Subclasses that add state can override this to refuse equality with instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseOrgDeptVO2;
    }

    /**
     * Uses the same ten fields as equals, so equal objects hash alike; each step multiplies the
     * running value by 59 and adds the field's hash, or 43 for null.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $canceled = this.getCanceled();
        // With every field null the value goes 1, then 1*59+43 = 102, then 102*59+43 = 6061, and
        // so on; int overflow wraps silently, which is fine for hashing.
        result = result * 59 + ($canceled == null ? 43 : $canceled.hashCode());
        Object $subcompanycode = this.getSubcompanycode();
        result = result * 59 + ($subcompanycode == null ? 43 : $subcompanycode.hashCode());
        Object $subcompanyname = this.getSubcompanyname();
        result = result * 59 + ($subcompanyname == null ? 43 : $subcompanyname.hashCode());
        Object $subcompanydesc = this.getSubcompanydesc();
        result = result * 59 + ($subcompanydesc == null ? 43 : $subcompanydesc.hashCode());
        Object $showorder = this.getShoworder();
        result = result * 59 + ($showorder == null ? 43 : $showorder.hashCode());
        Object $subcompanyid = this.getSubcompanyid();
        result = result * 59 + ($subcompanyid == null ? 43 : $subcompanyid.hashCode());
        Object $id = this.getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $created = this.getCreated();
        result = result * 59 + ($created == null ? 43 : $created.hashCode());
        Object $modified = this.getModified();
        result = result * 59 + ($modified == null ? 43 : $modified.hashCode());
        Object $custom_data = this.getCustom_data();
        // custom_data adds its own hashCode, so the result depends on whether that type overrides
        // it.
        result = result * 59 + ($custom_data == null ? 43 : $custom_data.hashCode());
        return result;
    }

    /**
     * Builds the text from the getters in declaration order; null fields print as "null", and
     * custom_data prints through its own toString.
     */
    public String toString() {
        return "PurchaseOrgDeptVO2(canceled=" + this.getCanceled() + ", subcompanycode=" + this.getSubcompanycode() + ", subcompanyname=" + this.getSubcompanyname() + ", subcompanydesc=" + this.getSubcompanydesc() + ", showorder=" + this.getShoworder() + ", subcompanyid=" + this.getSubcompanyid() + ", id=" + this.getId() + ", created=" + this.getCreated() + ", modified=" + this.getModified() + ", custom_data=" + this.getCustom_data() + ")";
    }




}
