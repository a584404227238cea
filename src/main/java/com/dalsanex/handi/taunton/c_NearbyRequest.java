package com.dalsanex.handi.taunton;

/**
 * One queued getNearby call for the map.
 */
class c_NearbyRequest
{
	int m_radius=0;
	String m_type="";
	String m_iconLink="";
	public final c_NearbyRequest m_NearbyRequest_new(int t_radius,String t_type,String t_iconLink)
	{
		m_radius=t_radius;
		m_type=t_type;
		m_iconLink=t_iconLink;
		return this;
	}
}
