/*
 * Carries one supplier check head together with its related records. It inherits the head's own
 * members from SupplierCheckHead and adds a manage record, ten numbered custom head records, ten
 * lists of numbered custom item records, and a list of attachment DTOs. Each added field is filled
 * either through its own setter or all at once through the full constructor, and read back through
 * its getter. Nothing is computed, defaulted or validated, so any field may be null. toString
 * prints the inherited part first, then every added field.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.SupplierCheckHead;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadCustom9;
import com.selbelor.modules.supplier.entity.SupplierCheckHeadManage;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom1;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom10;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom2;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom3;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom4;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom5;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom6;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom7;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom8;
import com.selbelor.modules.supplier.entity.SupplierCheckItemCustom9;

import java.util.List;

/**
 * Extends the head entity rather than holding one, so the inherited members live directly on this
 * object. No field here can take a SupplierCheckHead instance, so an existing head's values have
 * to be copied across through the inherited members.
 */
public class SupplierCheckHeadVO extends SupplierCheckHead{
    /**
     * Kept fixed so that, when instances go through Java serialization, editing this class does
     * not by itself change the version id checked on reading.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Single related manage record. It stays null until setSupplierCheckHeadManage or the full
     * constructor supplies one.
     */
    private SupplierCheckHeadManage supplierCheckHeadManage;

    /**
     * Custom heads 1 to 10 are ten distinct declared types, one object each rather than a list.
     * Code that handles all of them has to name each field and accessor separately.
     */
    private SupplierCheckHeadCustom1 supplierCheckHeadCustom1;

    /**
     * Second custom head record; starts null, like every other added field.
     */
    private SupplierCheckHeadCustom2 supplierCheckHeadCustom2;

    /**
     * Third custom head record; starts null, like every other added field.
     */
    private SupplierCheckHeadCustom3 supplierCheckHeadCustom3;

    /**供应商自定义信息*/
    private SupplierCheckHeadCustom4 supplierCheckHeadCustom4;

    /**供应商自定义信息*/
    private SupplierCheckHeadCustom5 supplierCheckHeadCustom5;

    /**供应商自定义信息*/
    private SupplierCheckHeadCustom6 supplierCheckHeadCustom6;

    /**供应商自定义信息*/
    private SupplierCheckHeadCustom7 supplierCheckHeadCustom7;

    /**供应商自定义信息*/
    private SupplierCheckHeadCustom8 supplierCheckHeadCustom8;

    /**供应商自定义信息*/
    private SupplierCheckHeadCustom9 supplierCheckHeadCustom9;

    /**供应商自定义信息*/
    private SupplierCheckHeadCustom10 supplierCheckHeadCustom10;
    /**
     * Each list holds rows of a single numbered item type and starts null. An empty list passed in
     * is kept as it is, so readers must handle both null and empty before iterating.
     */
    private List<SupplierCheckItemCustom1> supplierCheckItemCustom1List;
    private List<SupplierCheckItemCustom2> supplierCheckItemCustom2List;
    private List<SupplierCheckItemCustom3> supplierCheckItemCustom3List;
    private List<SupplierCheckItemCustom4> supplierCheckItemCustom4List;
    private List<SupplierCheckItemCustom5> supplierCheckItemCustom5List;
    private List<SupplierCheckItemCustom6> supplierCheckItemCustom6List;
    private List<SupplierCheckItemCustom7> supplierCheckItemCustom7List;
    private List<SupplierCheckItemCustom8> supplierCheckItemCustom8List;
    private List<SupplierCheckItemCustom9> supplierCheckItemCustom9List;
    private List<SupplierCheckItemCustom10> supplierCheckItemCustom10List;

    /**附件*/
    private List<PurchaseAttachmentDTO> attachmentList;

    /**
     * Stores the reference given, with no check and no copy. Passing null clears the field.
     */
    public void setSupplierCheckHeadManage(SupplierCheckHeadManage supplierCheckHeadManage) {
        this.supplierCheckHeadManage = supplierCheckHeadManage;
    }

    /**
     * The numbered head setters all follow this pattern. Nothing checks that a custom head agrees
     * with the inherited head or with the matching item list.
     */
    public void setSupplierCheckHeadCustom1(SupplierCheckHeadCustom1 supplierCheckHeadCustom1) {
        this.supplierCheckHeadCustom1 = supplierCheckHeadCustom1;
    }

    public void setSupplierCheckHeadCustom2(SupplierCheckHeadCustom2 supplierCheckHeadCustom2) {
        this.supplierCheckHeadCustom2 = supplierCheckHeadCustom2;
    }

    public void setSupplierCheckHeadCustom3(SupplierCheckHeadCustom3 supplierCheckHeadCustom3) {
        this.supplierCheckHeadCustom3 = supplierCheckHeadCustom3;
    }

    public void setSupplierCheckHeadCustom4(SupplierCheckHeadCustom4 supplierCheckHeadCustom4) {
        this.supplierCheckHeadCustom4 = supplierCheckHeadCustom4;
    }

    public void setSupplierCheckHeadCustom5(SupplierCheckHeadCustom5 supplierCheckHeadCustom5) {
        this.supplierCheckHeadCustom5 = supplierCheckHeadCustom5;
    }

    public void setSupplierCheckHeadCustom6(SupplierCheckHeadCustom6 supplierCheckHeadCustom6) {
        this.supplierCheckHeadCustom6 = supplierCheckHeadCustom6;
    }

    public void setSupplierCheckHeadCustom7(SupplierCheckHeadCustom7 supplierCheckHeadCustom7) {
        this.supplierCheckHeadCustom7 = supplierCheckHeadCustom7;
    }

    public void setSupplierCheckHeadCustom8(SupplierCheckHeadCustom8 supplierCheckHeadCustom8) {
        this.supplierCheckHeadCustom8 = supplierCheckHeadCustom8;
    }

    public void setSupplierCheckHeadCustom9(SupplierCheckHeadCustom9 supplierCheckHeadCustom9) {
        this.supplierCheckHeadCustom9 = supplierCheckHeadCustom9;
    }

    public void setSupplierCheckHeadCustom10(SupplierCheckHeadCustom10 supplierCheckHeadCustom10) {
        this.supplierCheckHeadCustom10 = supplierCheckHeadCustom10;
    }

    /**
     * List setters keep the caller's list object itself. Later additions or removals made by the
     * caller through that reference also show up in this object.
     */
    public void setSupplierCheckItemCustom1List(List<SupplierCheckItemCustom1> supplierCheckItemCustom1List) {
        this.supplierCheckItemCustom1List = supplierCheckItemCustom1List;
    }

    public void setSupplierCheckItemCustom2List(List<SupplierCheckItemCustom2> supplierCheckItemCustom2List) {
        this.supplierCheckItemCustom2List = supplierCheckItemCustom2List;
    }

    public void setSupplierCheckItemCustom3List(List<SupplierCheckItemCustom3> supplierCheckItemCustom3List) {
        this.supplierCheckItemCustom3List = supplierCheckItemCustom3List;
    }

    public void setSupplierCheckItemCustom4List(List<SupplierCheckItemCustom4> supplierCheckItemCustom4List) {
        this.supplierCheckItemCustom4List = supplierCheckItemCustom4List;
    }

    public void setSupplierCheckItemCustom5List(List<SupplierCheckItemCustom5> supplierCheckItemCustom5List) {
        this.supplierCheckItemCustom5List = supplierCheckItemCustom5List;
    }

    public void setSupplierCheckItemCustom6List(List<SupplierCheckItemCustom6> supplierCheckItemCustom6List) {
        this.supplierCheckItemCustom6List = supplierCheckItemCustom6List;
    }

    public void setSupplierCheckItemCustom7List(List<SupplierCheckItemCustom7> supplierCheckItemCustom7List) {
        this.supplierCheckItemCustom7List = supplierCheckItemCustom7List;
    }

    public void setSupplierCheckItemCustom8List(List<SupplierCheckItemCustom8> supplierCheckItemCustom8List) {
        this.supplierCheckItemCustom8List = supplierCheckItemCustom8List;
    }

    public void setSupplierCheckItemCustom9List(List<SupplierCheckItemCustom9> supplierCheckItemCustom9List) {
        this.supplierCheckItemCustom9List = supplierCheckItemCustom9List;
    }

    public void setSupplierCheckItemCustom10List(List<SupplierCheckItemCustom10> supplierCheckItemCustom10List) {
        this.supplierCheckItemCustom10List = supplierCheckItemCustom10List;
    }

    /**
     * Keeps the caller's attachment list as is. Null is accepted and later prints as null in
     * toString.
     */
    public void setAttachmentList(List<PurchaseAttachmentDTO> attachmentList) {
        this.attachmentList = attachmentList;
    }

    /**
     * Returns the stored reference, which is null when nothing was set.
     */
    public SupplierCheckHeadManage getSupplierCheckHeadManage() {
        return supplierCheckHeadManage;
    }

    /**
     * Head getters hand back the same object that was stored, so changing its state changes what
     * this object carries.
     */
    public SupplierCheckHeadCustom1 getSupplierCheckHeadCustom1() {
        return supplierCheckHeadCustom1;
    }

    public SupplierCheckHeadCustom2 getSupplierCheckHeadCustom2() {
        return supplierCheckHeadCustom2;
    }

    public SupplierCheckHeadCustom3 getSupplierCheckHeadCustom3() {
        return supplierCheckHeadCustom3;
    }

    public SupplierCheckHeadCustom4 getSupplierCheckHeadCustom4() {
        return supplierCheckHeadCustom4;
    }

    public SupplierCheckHeadCustom5 getSupplierCheckHeadCustom5() {
        return supplierCheckHeadCustom5;
    }

    public SupplierCheckHeadCustom6 getSupplierCheckHeadCustom6() {
        return supplierCheckHeadCustom6;
    }

    public SupplierCheckHeadCustom7 getSupplierCheckHeadCustom7() {
        return supplierCheckHeadCustom7;
    }

    public SupplierCheckHeadCustom8 getSupplierCheckHeadCustom8() {
        return supplierCheckHeadCustom8;
    }

    public SupplierCheckHeadCustom9 getSupplierCheckHeadCustom9() {
        return supplierCheckHeadCustom9;
    }

    public SupplierCheckHeadCustom10 getSupplierCheckHeadCustom10() {
        return supplierCheckHeadCustom10;
    }

    /**
     * List getters return the stored list, not a copy. Adding or removing items through the result
     * changes this object's contents directly.
     */
    public List<SupplierCheckItemCustom1> getSupplierCheckItemCustom1List() {
        return supplierCheckItemCustom1List;
    }

    public List<SupplierCheckItemCustom2> getSupplierCheckItemCustom2List() {
        return supplierCheckItemCustom2List;
    }

    public List<SupplierCheckItemCustom3> getSupplierCheckItemCustom3List() {
        return supplierCheckItemCustom3List;
    }

    public List<SupplierCheckItemCustom4> getSupplierCheckItemCustom4List() {
        return supplierCheckItemCustom4List;
    }

    public List<SupplierCheckItemCustom5> getSupplierCheckItemCustom5List() {
        return supplierCheckItemCustom5List;
    }

    public List<SupplierCheckItemCustom6> getSupplierCheckItemCustom6List() {
        return supplierCheckItemCustom6List;
    }

    public List<SupplierCheckItemCustom7> getSupplierCheckItemCustom7List() {
        return supplierCheckItemCustom7List;
    }

    public List<SupplierCheckItemCustom8> getSupplierCheckItemCustom8List() {
        return supplierCheckItemCustom8List;
    }

    public List<SupplierCheckItemCustom9> getSupplierCheckItemCustom9List() {
        return supplierCheckItemCustom9List;
    }

    public List<SupplierCheckItemCustom10> getSupplierCheckItemCustom10List() {
        return supplierCheckItemCustom10List;
    }

    /**
     * Returns the stored attachment list or null. Callers that iterate should check for null
     * first.
     */
    public List<PurchaseAttachmentDTO> getAttachmentList() {
        return attachmentList;
    }

    /**
     * Leaves every added field null. The inherited members hold whatever SupplierCheckHead's
     * no-argument constructor gives them. This lets the object be built empty and filled step by
     * step through the setters.
     */
    public SupplierCheckHeadVO() {
    }

    /**
     * Takes the 22 added fields in declaration order: the manage record, heads 1 to 10, item lists
     * 1 to 10, then attachments. Each parameter has a different declared type, so a misplaced
     * object argument fails to compile. A bare null fits any slot and goes unnoticed. Only the
     * implicit super() runs, so the inherited head members need their own calls afterwards.
     */
    public SupplierCheckHeadVO(SupplierCheckHeadManage supplierCheckHeadManage, SupplierCheckHeadCustom1 supplierCheckHeadCustom1, SupplierCheckHeadCustom2 supplierCheckHeadCustom2, SupplierCheckHeadCustom3 supplierCheckHeadCustom3, SupplierCheckHeadCustom4 supplierCheckHeadCustom4, SupplierCheckHeadCustom5 supplierCheckHeadCustom5, SupplierCheckHeadCustom6 supplierCheckHeadCustom6, SupplierCheckHeadCustom7 supplierCheckHeadCustom7, SupplierCheckHeadCustom8 supplierCheckHeadCustom8, SupplierCheckHeadCustom9 supplierCheckHeadCustom9, SupplierCheckHeadCustom10 supplierCheckHeadCustom10, List<SupplierCheckItemCustom1> supplierCheckItemCustom1List, List<SupplierCheckItemCustom2> supplierCheckItemCustom2List, List<SupplierCheckItemCustom3> supplierCheckItemCustom3List, List<SupplierCheckItemCustom4> supplierCheckItemCustom4List, List<SupplierCheckItemCustom5> supplierCheckItemCustom5List, List<SupplierCheckItemCustom6> supplierCheckItemCustom6List, List<SupplierCheckItemCustom7> supplierCheckItemCustom7List, List<SupplierCheckItemCustom8> supplierCheckItemCustom8List, List<SupplierCheckItemCustom9> supplierCheckItemCustom9List, List<SupplierCheckItemCustom10> supplierCheckItemCustom10List, List<PurchaseAttachmentDTO> attachmentList) {
        // Plain reference assignments, with nothing validated, copied or defaulted. A null
        // argument leaves that field null.
        this.supplierCheckHeadManage = supplierCheckHeadManage;
        this.supplierCheckHeadCustom1 = supplierCheckHeadCustom1;
        this.supplierCheckHeadCustom2 = supplierCheckHeadCustom2;
        this.supplierCheckHeadCustom3 = supplierCheckHeadCustom3;
        this.supplierCheckHeadCustom4 = supplierCheckHeadCustom4;
        this.supplierCheckHeadCustom5 = supplierCheckHeadCustom5;
        this.supplierCheckHeadCustom6 = supplierCheckHeadCustom6;
        this.supplierCheckHeadCustom7 = supplierCheckHeadCustom7;
        this.supplierCheckHeadCustom8 = supplierCheckHeadCustom8;
        this.supplierCheckHeadCustom9 = supplierCheckHeadCustom9;
        this.supplierCheckHeadCustom10 = supplierCheckHeadCustom10;
        // The item lists and the attachment list are stored as the caller's own objects. A list
        // changed after construction is seen here as well.
        this.supplierCheckItemCustom1List = supplierCheckItemCustom1List;
        this.supplierCheckItemCustom2List = supplierCheckItemCustom2List;
        this.supplierCheckItemCustom3List = supplierCheckItemCustom3List;
        this.supplierCheckItemCustom4List = supplierCheckItemCustom4List;
        this.supplierCheckItemCustom5List = supplierCheckItemCustom5List;
        this.supplierCheckItemCustom6List = supplierCheckItemCustom6List;
        this.supplierCheckItemCustom7List = supplierCheckItemCustom7List;
        this.supplierCheckItemCustom8List = supplierCheckItemCustom8List;
        this.supplierCheckItemCustom9List = supplierCheckItemCustom9List;
        this.supplierCheckItemCustom10List = supplierCheckItemCustom10List;
        this.attachmentList = attachmentList;
    }

    /**
     * Replaces the inherited text with one that also lists every added field.
     */
    @Override
    public String toString() {
        // Built by string concatenation: the inherited toString comes first under super=, then
        // each added field as name=value in declaration order. A null field prints as null. Each
        // list prints through List.toString, which in turn calls each element's toString, so long
        // item lists give a long string. Values are read through the getters, so a subclass that
        // overrides a getter changes this output.
        return "SupplierCheckHeadVO(super=" + super.toString() + ", supplierCheckHeadManage=" + this.getSupplierCheckHeadManage() + ", supplierCheckHeadCustom1=" + this.getSupplierCheckHeadCustom1() + ", supplierCheckHeadCustom2=" + this.getSupplierCheckHeadCustom2() + ", supplierCheckHeadCustom3=" + this.getSupplierCheckHeadCustom3() + ", supplierCheckHeadCustom4=" + this.getSupplierCheckHeadCustom4() + ", supplierCheckHeadCustom5=" + this.getSupplierCheckHeadCustom5() + ", supplierCheckHeadCustom6=" + this.getSupplierCheckHeadCustom6() + ", supplierCheckHeadCustom7=" + this.getSupplierCheckHeadCustom7() + ", supplierCheckHeadCustom8=" + this.getSupplierCheckHeadCustom8() + ", supplierCheckHeadCustom9=" + this.getSupplierCheckHeadCustom9() + ", supplierCheckHeadCustom10=" + this.getSupplierCheckHeadCustom10() + ", supplierCheckItemCustom1List=" + this.getSupplierCheckItemCustom1List() + ", supplierCheckItemCustom2List=" + this.getSupplierCheckItemCustom2List() + ", supplierCheckItemCustom3List=" + this.getSupplierCheckItemCustom3List() + ", supplierCheckItemCustom4List=" + this.getSupplierCheckItemCustom4List() + ", supplierCheckItemCustom5List=" + this.getSupplierCheckItemCustom5List() + ", supplierCheckItemCustom6List=" + this.getSupplierCheckItemCustom6List() + ", supplierCheckItemCustom7List=" + this.getSupplierCheckItemCustom7List() + ", supplierCheckItemCustom8List=" + this.getSupplierCheckItemCustom8List() + ", supplierCheckItemCustom9List=" + this.getSupplierCheckItemCustom9List() + ", supplierCheckItemCustom10List=" + this.getSupplierCheckItemCustom10List() + ", attachmentList=" + this.getAttachmentList() + ")";
    }
}
