/*
 * Prints a sample string with each semicolon replaced by a comma.
 */
package com.selbelor.modules.tiger.service.impl;

/**
 * main函数测试类
 */
public class DemoMain {

	
	public static void main(String[] args) {
		String  codes = "aaa;bbb;ccc;ccc";
		System.out.println(codes.replaceAll(";",","));
	}
}
