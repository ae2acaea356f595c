/*
 * Report figures for captured faces. Age and gender are given as pie-chart slices made of
 * name/value string pairs, and four string lists are named total, male, female and unknow. Every
 * list is null until set, and values are held as strings.
 */
package com.android.business.entity.facehouse;

import com.android.business.entity.DataInfo;

import java.util.List;

public class FaceReportData extends DataInfo {

	/**
	 * PiePara is an inner class, not a static one, so each instance needs an enclosing
	 * FaceReportData and is created as report.new PiePara().
	 */
	public class PiePara {
		public String name;
		public String value;
	}
	
	public List<PiePara> agePiePara;
	
	public List<String> total;
	
	public List<String> male;
	
	public List<String> female;
	
	public List<String> unknow;
	
	public List<PiePara> genderPiePara;

	public List<PiePara> getAgePiePara() {
		return agePiePara;
	}

	public List<String> getFemale() {
		return female;
	}

	public List<PiePara> getGenderPiePara() {
		return genderPiePara;
	}

	public List<String> getMale() {
		return male;
	}

	public List<String> getTotal() {
		return total;
	}

	public List<String> getUnknow() {
		return unknow;
	}

	public void setAgePiePara(List<PiePara> agePiePara) {
		this.agePiePara = agePiePara;
	}

	public void setFemale(List<String> female) {
		this.female = female;
	}

	public void setGenderPiePara(List<PiePara> genderPiePara) {
		this.genderPiePara = genderPiePara;
	}

	public void setMale(List<String> male) {
		this.male = male;
	}

	public void setTotal(List<String> total) {
		this.total = total;
	}

	public void setUnknow(List<String> unknow) {
		this.unknow = unknow;
	}
	
	
}
