/*
 * Evaluates small numeric expressions over JSON-like data with JsonPath. One argument goes to
 * oneComputeFunction, which reads a single value or applies count, sum, max, min or avg to an
 * array. Two or three arguments go to twoComputeFunction, which evaluates the first two and
 * combines them by the operator in the third. Paths are evaluated against obj; the data parameter
 * is not read. Unknown functions or operators give zero, and more than three arguments give an
 * empty string.
 */
package com.selbelor.modules.base.api.service.impl;

import com.selbelor.common.api.service.InterfaceConverter;
import com.selbelor.common.aspect.annotation.RpcService;
import com.jayway.jsonpath.JsonPath;

import java.math.BigDecimal;
import java.math.MathContext;

import lombok.extern.slf4j.Slf4j;

/**
 * 计算类转换器，按JsonPath从数据中取值并计算
 * 计算逻辑：
 *    （1） 一个参数的   $.items[0].itemCode   或   sum($.pr[*].prTaxPriceTotal)
 *    （2） 三个参数的   sum($.pr[*].prTaxPriceTotal)   $.prTaxPriceTotal   -
 */
@RpcService("computeConverter")
@Slf4j
public class ComputeConverter implements InterfaceConverter {

	public Object convertData(Object data, Object obj, String... args) {
		int num = args.length;
		if(num<=1){
			return oneComputeFunction(args[0],obj);
		}else if(num <=3){
			return twoComputeFunction(obj,args);
		}else{
			return "";
		}
	}
	
	/**
	 * 只需要单个函数计算的步骤
	 * @param args
	 * @param data
	 * @return
	 */
	public BigDecimal oneComputeFunction(String args,Object data) {
		// All ")" are removed and the rest is split on "(", so "sum($.pr[*].prTaxPriceTotal)"
		// becomes ["sum", "$.pr[*].prTaxPriceTotal"] and a plain path stays one element. A path
		// must therefore contain no parentheses of its own.
		String[] arrInfo = args.replaceAll("\\)", "").split("\\(");
		if(arrInfo.length <=1){
			// The value's toString must be numeric text; 12.5 gives 12.5, and non-numeric text
			// throws NumberFormatException.
			Object json = JsonPath.read(data, arrInfo[0]);
			return  new BigDecimal(json.toString());
		}else {
			String computeCode = arrInfo[0];
			String computeValue = arrInfo[1];
			// The path must yield an array, such as a [*] wildcard path; a path that yields a
			// single value fails the cast.
			net.minidev.json.JSONArray json = (net.minidev.json.JSONArray) JsonPath.read(data, computeValue);
			if("count".equals(computeCode)) {
				// count only counts elements; unlike the other functions it never parses them as
				// numbers.
				return new BigDecimal(json.size());
			}else if("sum".equals(computeCode)) {
				return computeSum(json);
			}else if("max".equals(computeCode)) {
				return computeMax(json);
			}else if("min".equals(computeCode)) {
				return computeMin(json);
			}else if("avg".equals(computeCode)) {
				return computeAvg(json);
			}else {
				return BigDecimal.ZERO;
			}
		}		
	}
	
	/**
	 * 将两个函数的结果按第三个参数的运算符（+、-、*、/）进行四则运算
	 */
	public BigDecimal twoComputeFunction(Object data,String ...args) {
		String one = args[0];
		String two = args[1];
		String computeCode = args [2];
		// Each operand may itself be a function. For example, a sum of 300 with "-" and a
		// $.prTaxPriceTotal of 280 gives 20.
		BigDecimal oneBig = oneComputeFunction(one,data);
		BigDecimal twoBig = oneComputeFunction(two,data);
		
		if("-".equals(computeCode)){
			return oneBig.subtract(twoBig);
		}else if("+".equals(computeCode)){
			return oneBig.add(twoBig);
		}else if("*".equals(computeCode)){
			return oneBig.multiply(twoBig);
		}else if("/".equals(computeCode)){
			// Non-terminating results, e.g. 1/3, are rounded to DECIMAL128 precision; division by
			// zero throws ArithmeticException.
			return oneBig.divide(twoBig, MathContext.DECIMAL128);
		}else {
			return BigDecimal.ZERO;
		}
	}
	/**
	 * sum 函数，求和
	 * @param json
	 * @return
	 */
	private  BigDecimal  computeSum(net.minidev.json.JSONArray json) {
		// An empty array sums to zero.
		BigDecimal sum = BigDecimal.ZERO;
		for(int i=0;i< json.size();i++) {
			sum = sum.add(new BigDecimal(json.get(i).toString()));
		}
		return sum;
	}
	/**
	 * max 函数，取数组最大值
	 * @param json
	 * @return
	 */
	private  BigDecimal  computeMax(net.minidev.json.JSONArray json) {
		BigDecimal sum = BigDecimal.ZERO;
		for(int i=0;i< json.size();i++) {
			BigDecimal decimal = new BigDecimal(json.get(i).toString());
			// The check on i == 0 seeds the result with the first element, so [-5, -2] gives -2
			// instead of the starting zero. An empty array returns zero.
			if(i == 0 || sum.compareTo(decimal) < 0){
				sum = decimal;
			}
		}
		return sum;
	}
	/**
	 * min 函数，取数组最小值
	 * @param json
	 * @return
	 */
	private  BigDecimal  computeMin(net.minidev.json.JSONArray json) {
		BigDecimal sum = BigDecimal.ZERO;
		for(int i=0;i< json.size();i++) {
			BigDecimal decimal = new BigDecimal(json.get(i).toString());
			// The first element seeds the minimum, so [3, 7] gives 3 instead of the starting zero.
			if(i == 0 || sum.compareTo(decimal) > 0){
				sum = decimal;
			}
		}
		return sum;
	}
	/**
	 * avg 函数，数组的平均值
	 * @param json
	 * @return
	 */
	private  BigDecimal  computeAvg(net.minidev.json.JSONArray json) {
		// For [10, 20, 30] the sum is 60, and dividing by the size 3 gives 20.
		BigDecimal sum = computeSum(json);
		
		// An empty array gives zero; non-terminating averages, e.g. 10/3, are rounded to
		// DECIMAL128 precision.
		if(json.isEmpty()) {
			return BigDecimal.ZERO;
		}
		return sum.divide(new BigDecimal(json.size()), MathContext.DECIMAL128);
	}
}
