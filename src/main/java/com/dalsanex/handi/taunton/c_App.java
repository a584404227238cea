/*
 * Constructing the app stores it as the one global app, creates a game delegate and hands it to
 * the global game. The lifecycle hooks return 0 without doing anything, and back routes to close,
 * which ends the app.
 */
package com.dalsanex.handi.taunton;

class c_App
{
    public final c_App m_App_new()
    {
        // A second construction throws, because the global app slot is already set.
        if (bb_app.g__app!=null) {
            throw new c_GeneralException().m_GeneralException_new("App has already been created");
        }
        bb_app.g__app=this;
        bb_app.g__delegate=new c_GameDelegate().m_GameDelegate_new();
        bb_app.g__game.SetDelegate(bb_app.g__delegate);
        return this;
    }
    public int p_OnCreate()
    {
        return 0;
    }
    public int p_OnUpdate()
    {
        return 0;
    }
    public int p_OnSuspend()
    {
        return 0;
    }
    public int p_OnResume()
    {
        return 0;
    }
    public int p_OnRender()
    {
        return 0;
    }
    public final int p_OnLoading()
    {
        return 0;
    }
    public int p_OnResize()
    {
        return 0;
    }
    public final int p_OnClose()
    {
        bb_app.g_EndApp();
        return 0;
    }
    public int p_OnBack()
    {
        p_OnClose();
        return 0;
    }
    public final int p_OnDrop(String[] t_files)
    {
        return 0;
    }
}
