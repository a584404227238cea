/*
 * Builds one block of page content from a numeric type code and a text payload. m_Block_new first
 * rewrites a few HTML entities in the payload, then a switch on the type decides which fields it
 * fills: wrapped text for the text types, a c_PushButton for the interactive types, image size and
 * a c_CacheManager for the image types, and a nested c_Article for the accordion type. m_valid
 * becomes true only when the chosen case runs to its end. Type codes with no case, such as 15,
 * leave the block with only its type and colour set. The image cases read and grow the shared
 * global image cache, so the order in which blocks are built decides their cache slots.
 */
package com.dalsanex.handi.taunton;

import com.cerberus.LangUtil;

class c_Block{
    /**
     * Type code from m_Block_new's switch; it picks which of the other fields hold data.
     */
    int m_type;
    c_WordWrappedText m_wrappedText;
    int m_blockX;
    int m_blockHeight;
    int m_imageWidth;
    int m_imageHeight;
    c_PushButton m_button;
    /**
     * Set true only by type 5, whose nested article starts folded.
     */
    boolean m_folded;
    /**
     * Number of wrapped text lines the block's button shows; each button case sets it in its own
     * way.
     */
    int m_titleLines;
    c_Article m_accordion;
    int m_blockY;
    String m_colour;
    /**
     * Index into bb_imageCaching.g_imageCache, taken when an image block is built.
     */
    int m_imageNumber;
    float m_imageFade;
    String m_html;
    String m_mapData;
    String m_proximity;
    int m_link;
    String m_url;
    boolean m_valid;
    c_CacheManager m_cacheData;
    String m_content;
    /**
     * Only sets empty defaults; a usable block comes from chaining m_Block_new after this
     * constructor.
     */
    public c_Block(){
        m_type = 0;
        m_wrappedText = null;
        m_blockX = 0;
        m_blockHeight = 0;
        m_imageWidth = 0;
        m_imageHeight = 0;
        m_button = null;
        m_folded = false;
        m_titleLines = 0;
        m_accordion = null;
        m_blockY = 0;
        m_colour = "";
        m_imageNumber = 0;
        m_imageFade = 0.0f;
        m_html = "";
        m_mapData = "";
        m_proximity = "";
        m_link = 0;
        m_url = "";
        m_valid = false;
        m_cacheData = null;
        m_content = "";
    }
    static public String m_FixedFilePath(String t_f){
        return bb_data.g_FixDataPath("monkey://external/"+t_f);
    }
    /**
     * t_X is read only by types 5 and 13, and t_Y and t_page_bottom only by type 5. t_w sets the
     * button or image width. The method returns this so it can be chained after the constructor.
     */
    public final c_Block m_Block_new(int t_type,String t_json_text,int t_X,int t_Y,int t_w,int t_page_bottom,String t_colour){
        c_JsonObject t_json=null;
        String[] t_aa=null;
        this.m_type=t_type;
        this.m_colour=t_colour;
        // "&lt;" becomes character 6, not "<".
        t_json_text=bb_std_lang.replace(t_json_text,"&lt;",String.valueOf((char)(6)));
        // "&gt;" becomes ">" and the entity spelled "&qout;" becomes a double quote.
        t_json_text=bb_std_lang.replace(t_json_text,"&gt;",">");
        t_json_text=bb_std_lang.replace(t_json_text,"&qout;",String.valueOf('"'));
        // "&amp;" is decoded last, so "&amp;lt;" stays the text "&lt;".
        t_json_text=bb_std_lang.replace(t_json_text,"&amp;","&");
        // Blocks built from JSON stay invalid when their JSON cannot be parsed
        switch(this.m_type){
            case 0:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                this.m_wrappedText=(new c_WordWrappedText()).m_WordWrappedText_new();
                // Types 7 and 9 are the only text types drawn centred.
                if(this.m_type==7 || this.m_type==9){
                    this.m_wrappedText.p_Centered(true);
                }
                // Type 0 drops its <p> and </p> tags, while the other text types hand their markup
                // to the wrapper unchanged.
                if(this.m_type==0){
                    this.m_wrappedText.p_Text1(bb_std_lang.replace(bb_std_lang.replace(t_json_text,"<p>",""),"</p>",""));
                }else{
                    this.m_wrappedText.p_Text1(t_json_text);
                }
                this.m_valid=true;
                break;
            // Types 1, 14 and 22 are left-aligned wrapped text that keeps its markup.
            case 1:
            case 14:
            case 22:
                this.m_wrappedText=(new c_WordWrappedText()).m_WordWrappedText_new();
                this.m_wrappedText.p_Text1(t_json_text);
                this.m_valid=true;
                break;
            // Type 2 carries no data and is valid at once.
            case 2:
                this.m_valid=true;
                break;
            case 3:
                try{
                    // The payload is split on character 172: part 0 is the width, part 1 the
                    // height (both trimmed and parsed as integers), and part 2 is JSON.
                    t_aa=bb_std_lang.split(t_json_text,String.valueOf((char)(172)));
                    this.m_imageWidth=LangUtil.parseInt(t_aa[0].trim());
                    this.m_imageHeight=LangUtil.parseInt(t_aa[1].trim());
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_aa[2]);
                    // Takes the cache's last index before c_CacheManager at the next steps grows
                    // the cache by one; with a cache of length 4, this field and the manager both
                    // use slot 3.
                    this.m_imageNumber=bb_std_lang.length(bb_imageCaching.g_imageCache)-1;
                    this.m_imageFade=0.0f;
                    // With no title, m_wrappedText stays null; otherwise the title is wrapped in
                    // <c1> tags and centred.
                    if(t_json.p_GetString("title","").length()>0){
                        this.m_wrappedText=(new c_WordWrappedText()).m_WordWrappedText_new();
                        this.m_wrappedText.p_Text1("<c1>"+t_json.p_GetString("title","")+"</c1>");
                        this.m_wrappedText.p_Centered(true);
                    }
                    this.m_cacheData=(new c_CacheManager()).m_CacheManager_new(t_json.p_GetString("src",""));
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            case 13:
                this.m_blockX=t_X;
                this.m_wrappedText=(new c_WordWrappedText()).m_WordWrappedText_new();
                this.m_wrappedText.p_Text1(t_json_text);
                this.m_valid=true;
                break;
            // Types 16 and 20 build a selection button with the prompt "Please Select..." and the
            // JSON title. It is wider than t_w by bb_config.g_pl plus g_pr.
            case 16:
            case 20:
                try{
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_json_text);
                    c_JsonArray t_items=bb_std_lang.as(c_JsonArray.class,t_json.p_Get3("items",null));
                    this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w+bb_config.g_pl+bb_config.g_pr),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,4,"Please Select...",t_json.p_GetString("title",""));
                    // Only the exact string "false" disables the button; a missing key or any
                    // other value leaves it enabled.
                    if(t_json.p_GetString("enabled","").compareTo("false")==0){
                        this.m_button.m_Enabled=false;
                    }
                    // The button's label lines and title lines are added and then one is taken
                    // off; a one-line label and a two-line title give 2.
                    this.m_titleLines=this.m_button.m_wrappedText.p_WrappedLinesCount()+this.m_button.m_titleText.p_WrappedLinesCount()-1;
                    // The item array is resized to the JSON item count, so a rebuilt button never
                    // keeps items from before.
                    this.m_button.m_items=bb_std_lang.resize(this.m_button.m_items,t_items.p_Length());
                    for(int t_i=0;t_i<t_items.p_Length();t_i=t_i+1){
                        // Each item is written back to JSON text and parsed again as an object to
                        // read its "title"; an item with no title is stored as "".
                        c_JsonObject t_item=(new c_JsonObject()).m_JsonObject_new3(t_items.p_Get(t_i).p_ToJson(false,"    "));
                        this.m_button.m_items[t_i]=t_item.p_GetString("title","");
                    }
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            case 17:
                // Type 17 is a fixed "Submit" button whose label is counted as one line.
                this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,5,"Submit","");
                this.m_titleLines=1;
                this.m_valid=true;
                break;
            // Type 19 matches types 16 and 20 except for the prompt "Please Enter...".
            case 19:
                try{
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_json_text);
                    c_JsonArray t_items2=bb_std_lang.as(c_JsonArray.class,t_json.p_Get3("items",null));
                    this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w+bb_config.g_pl+bb_config.g_pr),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,4,"Please Enter...",t_json.p_GetString("title",""));
                    if(t_json.p_GetString("enabled","").compareTo("false")==0){
                        this.m_button.m_Enabled=false;
                    }
                    this.m_titleLines=this.m_button.m_wrappedText.p_WrappedLinesCount()+this.m_button.m_titleText.p_WrappedLinesCount()-1;
                    this.m_button.m_items=bb_std_lang.resize(this.m_button.m_items,t_items2.p_Length());
                    for(int t_i2=0;t_i2<t_items2.p_Length();t_i2=t_i2+1){
                        c_JsonObject t_item2=(new c_JsonObject()).m_JsonObject_new3(t_items2.p_Get(t_i2).p_ToJson(false,"    "));
                        this.m_button.m_items[t_i2]=t_item2.p_GetString("title","");
                    }
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            // Type 21 keeps the map's "xml" and "proximity" strings and uses the first icon whose
            // name contains "map".
            case 21:
                try{
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_json_text);
                    this.m_mapData=t_json.p_GetString("xml","");
                    this.m_proximity=t_json.p_GetString("proximity","");
                    c_Enumerator2 t_iter=bb_globals.g_iconList.p_ObjectEnumerator();
                    int t_iconNumber=0;
                    // The counter stops at the first match, so it ends up equal to the list size
                    // when no name matches.
                    while(t_iter.p_HasNext()){
                        String t_s=t_iter.p_NextObject();
                        if(t_s.indexOf("map",0)!=-1){
                            break;
                        }
                        t_iconNumber+=1;
                    }
                    // An index past the end of g_icons falls back to icon 8. With 10 icons and no
                    // match among 10 names, the index is 10, which is above 9, so 8 is used.
                    if(t_iconNumber>bb_std_lang.length(bb_globals.g_icons)-1){
                        t_iconNumber=8;
                    }
                    this.m_button=(new c_PushButton()).m_PushButton_new3(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,9,t_json.p_GetString("title",""),bb_globals.g_icons[t_iconNumber],bb_colours.g_cLinkBlock2);
                    this.m_titleLines=this.m_button.m_wrappedText.p_WrappedLinesCount();
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            // Type 18 uses the same split payload as type 3, but the cached image comes from "img"
            // and the link target from "src".
            case 18:
                try{
                    t_aa=bb_std_lang.split(t_json_text,String.valueOf((char)(172)));
                    this.m_imageWidth=LangUtil.parseInt(t_aa[0].trim());
                    this.m_imageHeight=LangUtil.parseInt(t_aa[1].trim());
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_aa[2]);
                    this.m_imageNumber=bb_std_lang.length(bb_imageCaching.g_imageCache)-1;
                    this.m_imageFade=0.0f;
                    this.m_cacheData=(new c_CacheManager()).m_CacheManager_new(t_json.p_GetString("img",""));
                    this.m_url=t_json.p_GetString("src","");
                    // When "cache" is 1, the asset address in the URL is swapped for ".handi/" and
                    // the local-file prefix is added, the same mapping c_CacheManager uses for
                    // images.
                    if(t_json.p_GetInt("cache",0)==1){
                        this.m_url=m_FixedFilePath(bb_std_lang.replace(this.m_url,bb_config.g_assetAddress,".handi/"));
                    }
                    this.m_button=(new c_PushButton()).m_PushButton_new(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,1);
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            case 23:
                try{
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_json_text);
                    t_json.p_GetInt("block_style",-1);
                    int t_bodyIconNumber=0;
                    // The icon URL is cut down to a bare file name: "http:" becomes "https:", and
                    // both known URL prefixes are removed. The last four characters are then
                    // dropped and ".png" is added, so "star.jpg" is looked up as "star.png".
                    if(t_json.p_GetString("icon","").length()>0){
                        String t_s2=t_json.p_GetString("icon","");
                        t_s2=bb_std_lang.replace(t_s2,"http:","https:");
                        t_s2=bb_std_lang.replace(t_s2,bb_config.g_assetAddress+"/icons/","");
                        t_s2=bb_std_lang.replace(t_s2,"https://app.appmaker.example/","");
                        c_Enumerator2 t_iter2=bb_globals.g_iconList.p_ObjectEnumerator();
                        t_bodyIconNumber=0;
                        while(t_iter2.p_HasNext()){
                            String t_sn=t_iter2.p_NextObject();
                            if(t_sn.indexOf(bb_std_lang.slice(t_s2,0,t_s2.length()-4)+".png",0)!=-1){
                                break;
                            }
                            t_bodyIconNumber+=1;
                        }
                        if(t_bodyIconNumber>bb_std_lang.length(bb_globals.g_icons)-1){
                            t_bodyIconNumber=8;
                        }
                    }else{
                        // A block with no icon uses icon 8, the same fallback as a name that isn't
                        // found.
                        t_bodyIconNumber=8;
                    }
                    // Style 10 shows the "body" text, not a title, on the page colour.
                    this.m_button=(new c_PushButton()).m_PushButton_new3(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,10,t_json.p_GetString("body",""),bb_globals.g_icons[t_bodyIconNumber],bb_colours.g_cPage);
                    this.m_titleLines=this.m_button.m_wrappedText.p_WrappedLinesCount();
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            // Type 24 is an image-only button using logo number "image". Its height is that logo
            // scaled to width t_w, and its "data" string is kept in m_content.
            case 24:
                try{
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_json_text);
                    int t_logoNumber=t_json.p_GetInt("image",0);
                    this.m_content=t_json.p_GetString("data","");
                    this.m_button=(new c_PushButton()).m_PushButton_new4(0.0f,0.0f,(float)(t_w),bb_drawingImages.g_GetScaledImageHeight(bb_globals.g_logos[t_logoNumber],t_w),0,bb_globals.g_logos[t_logoNumber],null);
                    this.m_button.m_imgbtn=true;
                    if(t_json.p_GetString("enabled","").compareTo("false")==0){
                        this.m_button.m_Enabled=false;
                    }
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            case 25:
                this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,5,"Cancel","");
                this.m_titleLines=1;
                this.m_valid=true;
                break;
            case 26:
                this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,5,"Agree","");
                this.m_titleLines=1;
                this.m_valid=true;
                break;
            // Type 4 keeps the payload as raw HTML behind a style 0 button.
            case 4:
                this.m_html=t_json_text;
                this.m_button=(new c_PushButton()).m_PushButton_new(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,0);
                this.m_valid=true;
                break;
            // Type 5 is an accordion: a title button plus a nested article that starts folded.
            case 5:
                try{
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_json_text);
                    this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,2,t_json.p_GetString("title",""),"");
                    this.m_folded=true;
                    // Each accordion lowers the shared counter by one and takes the new value as
                    // its article ID, so accordions built one after another get different IDs.
                    bb_globals.g_accordionID+=-1;
                    // The article gets the whole JSON text with each \" turned back into a quote.
                    // It sits bb_config.g_pt below t_Y and is g_pl narrower than t_w.
                    this.m_accordion=(new c_Article()).m_Article_new2(bb_globals.g_accordionID,t_json.p_GetString("title",""),bb_std_lang.replace(t_json_text,"\\"+String.valueOf('"'),String.valueOf('"')),t_X,t_Y+bb_config.g_pt,(int)((float)t_w-bb_config.g_pl),t_page_bottom,false);
                    this.m_titleLines=this.m_button.m_wrappedText.p_WrappedLinesCount();
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
            case 6:
                try{
                    t_json=(new c_JsonObject()).m_JsonObject_new3(t_json_text);
                    this.m_link=t_json.p_GetInt("id",0);
                    this.m_url=t_json.p_GetString("uri","");
                    // With no "block_style" the style becomes 4, which falls to the plain button
                    // branch at the end.
                    int t_block_style2=t_json.p_GetInt("block_style",-1);
                    if(t_block_style2==-1){
                        t_block_style2=4;
                    }
                    // Styles 1 to 4 pick highlight, red, amber or green; any other value keeps the
                    // default link colour.
                    int t_style=t_json.p_GetInt("style",0);
                    if(t_style==1){
                        this.m_colour=bb_colours.g_cHighlight;
                    }else if(t_style==2){
                        this.m_colour=bb_colours.g_cRed;
                    }else if(t_style==3){
                        this.m_colour=bb_colours.g_cAmber;
                    }else if(t_style==4){
                        this.m_colour=bb_colours.g_cGreen;
                    }else{
                        this.m_colour=bb_colours.g_cLinkBlock;
                    }
                    // Same icon lookup and fallback to icon 8 as type 23.
                    int t_iconNumber2=0;
                    if(t_json.p_GetString("icon","").length()>0){
                        String t_s3=t_json.p_GetString("icon","");
                        t_s3=bb_std_lang.replace(t_s3,"http:","https:");
                        t_s3=bb_std_lang.replace(t_s3,bb_config.g_assetAddress+"/icons/","");
                        t_s3=bb_std_lang.replace(t_s3,"https://app.appmaker.example/","");
                        c_Enumerator2 t_iter3=bb_globals.g_iconList.p_ObjectEnumerator();
                        t_iconNumber2=0;
                        while(t_iter3.p_HasNext()){
                            String t_sn2=t_iter3.p_NextObject();
                            if(t_sn2.indexOf(bb_std_lang.slice(t_s3,0,t_s3.length()-4)+".png",0)!=-1){
                                break;
                            }
                            t_iconNumber2+=1;
                        }
                        if(t_iconNumber2>bb_std_lang.length(bb_globals.g_icons)-1){
                            t_iconNumber2=8;
                        }
                    }else{
                        t_iconNumber2=8;
                    }
                    if(t_block_style2==0){
                        // Style 0 swaps in g_cLinkBlock2 only when the colour is still the default
                        // link colour, so styles 1 to 4 keep their colours.
                        if(this.m_colour.compareTo(bb_colours.g_cLinkBlock)==0){
                            this.m_colour=bb_colours.g_cLinkBlock2;
                        }
                        this.m_button=(new c_PushButton()).m_PushButton_new3(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,9,t_json.p_GetString("title",""),bb_globals.g_icons[t_iconNumber2],this.m_colour);
                    }else if(t_block_style2==1){
                        this.m_button=(new c_PushButton()).m_PushButton_new3(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,6,t_json.p_GetString("title",""),bb_globals.g_icons[t_iconNumber2],this.m_colour);
                    }else if(t_block_style2==2){
                        // Style 2 makes half-width answer buttons. A title equal to "yes" in any
                        // case goes in the right half and any other title in the left. With t_w of
                        // 301, integer division gives x 150 and width 150.
                        if(t_json.p_GetString("title","").toLowerCase().compareTo("yes")==0){
                            this.m_button=(new c_PushButton()).m_PushButton_new2((float)(t_w/2),0.0f,(float)(t_w/2),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,8,t_json.p_GetString("title",""),"");
                        }else{
                            this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w/2),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,8,t_json.p_GetString("title",""),"");
                        }
                    }else if(t_block_style2==3){
                        this.m_button=(new c_PushButton()).m_PushButton_new3(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,7,t_json.p_GetString("title",""),bb_globals.g_icons[t_iconNumber2],this.m_colour);
                    }else{
                        this.m_button=(new c_PushButton()).m_PushButton_new2(0.0f,0.0f,(float)(t_w),bb_fonts.g_pFont.p_GetFontHeight(false)*2.0f,3,t_json.p_GetString("title",""),"");
                    }
                    this.m_titleLines=this.m_button.m_wrappedText.p_WrappedLinesCount();
                    this.m_valid=true;
                }catch(c_JsonError t_error){
                    return this;
                }
                break;
        }
        return this;
    }
    /**
     * Returns this without setting any field, so the block keeps the constructor's defaults.
     */
    public final c_Block m_Block_new2(){
        return this;
    }
}
