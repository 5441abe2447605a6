/*
 * Data block of a result, with every field held as a string.
 */
package com.selbelor.modules.extend.api.sap.dto;

import lombok.Data;

@Data
public class ExDataResultDTO {

   private String msgty;
   private String msgtx;
   private String zsrmid;
   private String ebeln;
   private String ebelp;

   /**
    * A second type and text pair, separate from msgty and msgtx.
    */
   private String msg_typ;
   private String ret_msg;
   private String vbeln;//交货单号

}
