/*
 * Empty serializable Lombok data class with no fields declared.
 */
package com.selbelor.modules.topman.utils.spider.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoodsListEntity implements Serializable {

}
