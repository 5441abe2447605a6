/*
 * Extends MyGoodsHead with its MyGoodsSpreaderItem list and one MyGoodsImg, so one object carries
 * the head, its items and an image; Lombok generates accessors, both constructors and a toString
 * that includes the inherited fields.
 */
package com.selbelor.modules.alliance.vo;

import com.selbelor.modules.alliance.entity.MyGoodsHead;
import com.selbelor.modules.alliance.entity.MyGoodsImg;
import com.selbelor.modules.alliance.entity.MyGoodsSpreaderItem;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 联盟商品表
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class MyGoodsHeadVO extends MyGoodsHead {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;
    /**
     * 联盟商品项
     */
    private List<MyGoodsSpreaderItem> myGoodsSpreaderItemList;

    /**
     * A single image object, not a list, unlike the item collection above.
     */
    private MyGoodsImg  myGoodsImg;


}
