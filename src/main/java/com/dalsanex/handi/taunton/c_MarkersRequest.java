package com.dalsanex.handi.taunton;

/**
 * One queued batch of marker XML for the map.
 */
class c_MarkersRequest
{
	String m_markersXml="";
	String m_iconLink="";
	public final c_MarkersRequest m_MarkersRequest_new(String t_markersXml,String t_iconLink)
	{
		m_markersXml=t_markersXml;
		m_iconLink=t_iconLink;
		return this;
	}
}
