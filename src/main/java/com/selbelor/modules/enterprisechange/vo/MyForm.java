package com.selbelor.modules.enterprisechange.vo;

/**
 * @Description: 批量删除的请求体（ids）
 */
public class MyForm {

    /**
     * Ids to delete. The value is null when the body has no ids.
     */
    private String[] ids;

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }
}
