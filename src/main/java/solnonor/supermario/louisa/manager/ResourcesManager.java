/*
 * Holds the game's shared state and media in one eagerly created instance. prepareManager stores
 * the engine, activity, camera and vertex buffer manager, and the loaders then use them to read
 * textures, fonts, sounds and music from the app's assets. Each graphics loader first points the
 * static asset base path at its folder, adds regions to an atlas, packs it with a Black Pawn
 * builder and uploads it. The unload methods drop an atlas's GPU texture but keep its region
 * objects, and the matching load methods upload that same atlas again. Game graphics are created
 * on the first call and reused afterwards, with the boss sheet and background chosen per level,
 * while scene and physics teardown is posted to the UI thread.
 */
package solnonor.supermario.louisa.manager;

import solnonor.supermario.louisa.GameActivity;
import solnonor.supermario.louisa.scene.CountDownScene;
import solnonor.supermario.louisa.scene.GameScene;
import solnonor.supermario.louisa.scene.LevelSelectScene;
import solnonor.supermario.louisa.scene.StoreScene;

import android.graphics.Color;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXTileSet;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * Every resource and every piece of cross-scene state is a public field of this one object,
 * reached through getInstance. No constructor is declared, so Java supplies a public default one,
 * but prepareManager and setGameScene always write to the static instance rather than to whichever
 * object made the call.
 */
public class ResourcesManager {
	
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();
    /**
     * Set only by prepareManager. Every loader below dereferences engine or activity, so
     * prepareManager must run before any of them, or they throw NullPointerException.
     */
    public Engine engine;
    public GameActivity activity;
    public BoundCamera camera;
    /**
     * Stored here for the scenes to use when they build entities. No method in this class reads
     * it.
     */
    public VertexBufferObjectManager vbom;
	public boolean isAdColonyAdAvailable = false;
	
	public boolean isThirdPartyStoreVersion = false;
	
	
	public boolean rateLater = false;
	
	public int setLevelSelectWorld = -1;
	public boolean gameFinishedInApp = true;
	
	public LevelSelectScene lvlSelectScene = null;
	public StoreScene storeScene = null;

    //---------------------------------------------
    // TEXTURES & TEXTURE REGIONS
    //---------------------------------------------
    
    public float dialogrectwidth = 620, dialogrectheight = 1000;

    // LOADING SCENE
    public ITextureRegion loadingregion;
    private BuildableBitmapTextureAtlas loadingatlas;
    public ITiledTextureRegion complete_stars_region;
    public ITextureRegion complete_window_region;
    public ITextureRegion levelselect_frame_region;
    public ITextureRegion load_screen_region;
    
    public Font fontLoad;
    
    

    // MENU SCENE
    private BuildableBitmapTextureAtlas menuTextureAtlas;
    public ITextureRegion background_region;
    public ITextureRegion play_region;
    public ITextureRegion options_region;
    public ITextureRegion exit_region;
    public ITiledTextureRegion menu_effects_region;
    public ITextureRegion moregames_region;
    public ITiledTextureRegion achievements_button_region;
    public ITiledTextureRegion leaderboards_button_region;
    public ITextureRegion menu_background_region;
    public ITextureRegion title_region;
    public ITiledTextureRegion player_menu_region;
    public ITiledTextureRegion bird_menu_region;
    public ITextureRegion rate_region;
    public ITiledTextureRegion store_button_region;
    public ITiledTextureRegion store_small_button_region;
    public ITextureRegion sound_adjust_region;
    public ITextureRegion sound_region;
    public ITextureRegion exitdialog_region;
    public ITextureRegion exitdialog_region2;
    public ITextureRegion exitdialog_region3;

	public ITiledTextureRegion storeIcons;
	public ITiledTextureRegion buyButton;
	public ITextureRegion share_region;

    //LEVEL SELECT SCENE
    private BuildableBitmapTextureAtlas levelSelectTextureAtlas, levelSelectTextureAtlas2;
    public ITiledTextureRegion blank_button_region;
    public ITiledTextureRegion back_button_region;
    public ITiledTextureRegion change_button_region;
    public ITiledTextureRegion resetlevels_button_region;
    public ITextureRegion castle_lvlselect_region;

    public ITiledTextureRegion stars_levelselect_region;

    
    // GAME SCENE
    
	public BuildableBitmapTextureAtlas gameTextureAtlas, 
	gameTextureAtlas2, gameTextureAtlas3,
	gameTextureAtlas4, gameTextureAtlas5,
	gameTextureAtlas6, gameTextureAtlas7,
	gameTextureAtlasDefault;
    
    public ITiledTextureRegion dpad_button;
    public ITiledTextureRegion player_region;
    public ITiledTextureRegion jump_arrow_button_region;
    public ITiledTextureRegion down_button_region;
    public ITiledTextureRegion shot_button_region;
    public ITiledTextureRegion resume_button_region;
    public ITiledTextureRegion restart_button_region;
    public ITiledTextureRegion jump_shoes_region;
    public ITiledTextureRegion run_shoes_region;
    public ITiledTextureRegion plus_coins_button_region;
    public ITiledTextureRegion selectlevel_button_region;
    public ITiledTextureRegion pause_button_region;
    public ITiledTextureRegion arrow150_button_region;
    public ITiledTextureRegion turtle_region;
    public ITiledTextureRegion octopus_region;
    public ITiledTextureRegion beetle_region;
    public ITextureRegion background2_region;
    public ITiledTextureRegion snowball_region;
    public ITiledTextureRegion crab_region;
    public ITiledTextureRegion snail_region;
    public ITiledTextureRegion flying_fish_enemy_region;
    public ITiledTextureRegion sea_fish_region;
    public ITiledTextureRegion sea_bomb_region;
    public ITiledTextureRegion falling_block_enemy_region;
    public ITextureRegion player_lifes_region;
    public ITiledTextureRegion coin_region;
    public ITiledTextureRegion diamond_region;
    public ITiledTextureRegion bee_region;
    public ITextureRegion house_region;
    public ITiledTextureRegion hedgehog_region;
    public ITextureRegion glone_bonus_region;
    public ITextureRegion underground_bonus_back_region;
    public ITextureRegion bullet_hud_region;
    public ITiledTextureRegion flag2_region;
    public ITextureRegion flag1_region;
    public ITextureRegion chain_region;
    public ITextureRegion chain2_region;
    public ITiledTextureRegion flame_bullet_region;
    public ITiledTextureRegion cannon_region;
    public ITiledTextureRegion vbird_region;
    public ITiledTextureRegion skeleton_region;
    public ITiledTextureRegion frog_region;
    public ITiledTextureRegion spider_region;
    public ITiledTextureRegion bird_region;
    public ITiledTextureRegion egg_region;
    public ITiledTextureRegion trampoline_region;
    public ITiledTextureRegion flower_shot_region;
    public ITiledTextureRegion fireball_enemy_region;
    public ITiledTextureRegion clouds_bonus_region;
    public ITiledTextureRegion moving_platform_region;
    public ITextureRegion sea_back_region;
    public ITextureRegion swim_bubble_region;
    public ITiledTextureRegion platforms_region;
    public ITextureRegion platform_circle_region;
    public ITiledTextureRegion cancelbutton_region2;
    public ITiledTextureRegion confirmbutton_region2;
    public ITiledTextureRegion fog_region;
    public ITiledTextureRegion saw_region;
    public ITiledTextureRegion bonus_block_region;
    public ITextureRegion background_under_bonus;
    public ITiledTextureRegion cactus_region;
    public ITiledTextureRegion bonus_star_region;
    public ITextureRegion mushroom_region;
    public ITextureRegion baloon_region;
    public ITiledTextureRegion boss_bone_region;
	public ITiledTextureRegion destroyblock_region;
	public ITiledTextureRegion stand_destroyblock_region;
	
	/**
	 * Filled only by loadGameGraphics. It is cleared and then given one castle region for levels
	 * that are multiples of ten, or two regions for the other level bands. If no band matches the
	 * level, it keeps the entries it already has.
	 */
	public ArrayList<ITextureRegion> backgroundRegions = new ArrayList<>();
	
	public ITextureRegion sound_disabled_region;
	
	/**
	 * Records which background set sits in backgroundRegions and gameTextureAtlas4.
	 * loadGameGraphics compares it against 1, 2, 4, 5 and 7, and those markers only need to differ
	 * from one another. The starting value 0 matches none of them, so the first call for any level
	 * that picks a set always creates it.
	 */
	private int loadedBackground = 0;

    //---------------------------------------------
    // AUDIO
    //---------------------------------------------
    
	//Music
	public Music menu_music;
	public Music clouds_music;
	public Music world1_music;
	public Music water_music;
	public Music underground_music;
	public Music castle_music;
	public Music boss_music;

	public Music star_music;

	public Sound bird_stone_sound;
    
    //Sfx
	public Sound player_decrease_size, hit_sound, boss2_walk_music, boss2_jump_music, boss2_plant_music, boss1_walk_music, boss2_start_attack_music,
	boss6_sound_music, boss5_sound_music, boss7_shot_music, boss7_catch_music;
	public Sound bubble_sound, coin_sound, jump_sound, jump_water_sound, mushroom_appear_sound, gameover_sound,
			mushroom_catch_sound, trampoline_sound, trampoline_jump_sound, block_destroyed_sound,
			pipe_enter_sound, shot_sound, killed_by_bullet_sound, levelcomplete_sound, flag_down_sound, hitblock_sound,
			bonus_sound,  iceblock3_sound, sliding_bounce_sound, falling_block_sound, bossFightSound, baloon_sound,
			expolosion_sound, ghost_sound, snowman_sound, flying_fish_sound, runningtime_sound, star1_sound,
			star2_sound, star3_sound, highScore_sound;
    
    //---------------------------------------------
    // FONTS
    //---------------------------------------------
    
    public Font font;
    public Font fontSmall;
	public Font fontBlack;
	
	//---------------------------------------------
	// OTHER STUFF
	//---------------------------------------------
	
	public int currentLevelForLoading = 0;
	
	public boolean showAppGratisInfo = false;
	
	public String reward_message = "";
	
	public boolean checkpointReached = false;
	
	public int score = 0;
	
	public float checkpointPositionX = 0, checkpointPositionY = 0;

	public float maxXBounds;
	
	public CountDownScene countDownScene;
	
	public GameScene gameScene;
	
	public int timeCheckpoint;
	
	public Random random = new Random();
	
	public boolean storeOpened = false;
	
	public GoogleApiClient mGoogleApiClient;
	
	public boolean isBossFight = false;
	
	/**
	 * A plain atlas with no builder, created by loadSplashScreen and set back to null by
	 * unloadSplashScreen.
	 */
	private BitmapTextureAtlas splashTextureAtlas;
	public ITextureRegion splash_region;
	
   //---------------------------------------------
   // CLASS LOGIC
   //---------------------------------------------
	
	public void LoadSounds(){

        // The base path is static state on each factory, so it applies to every later
        // createSoundFromAsset call, not just to this method. For that reason each boss loader
        // below sets it again instead of relying on this call.
        SoundFactory.setAssetBasePath("mfx/");
		// A single try covers every asset. The first IOException jumps straight to the catch, so
		// every field assigned after the failing file stays null, while those assigned before it
		// remain loaded.
		try {
			
			MusicFactory.setAssetBasePath("mfx/");
			menu_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "menu_music.mp3");
			// Looping is set track by track. Every background track here gets setLooping(true),
			// while star_music at the end is left at the factory default.
			menu_music.setLooping(true);
			bubble_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "click.mp3");
            coin_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "coin.mp3");
            jump_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "jump.mp3");
            jump_water_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "jump_water.mp3");
            mushroom_appear_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mushroom_appear.mp3");
            mushroom_catch_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "mushroom_catch.mp3");
            player_decrease_size = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "player_decrease.mp3");
            trampoline_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "trampoline.mp3");
            trampoline_jump_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "trampoline_jump.mp3");
            gameover_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "gameover.mp3");
            hitblock_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "hit_block.mp3");
            block_destroyed_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "block_destroyed.mp3");
            pipe_enter_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "pipe_enter.mp3");
            shot_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "shot.mp3");
            killed_by_bullet_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "killed_by_bullet.mp3");
            levelcomplete_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "levelclear.mp3");
            flag_down_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "flag_down.mp3");
            bonus_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "diamond.mp3");

            iceblock3_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "ice_block3.mp3");
            sliding_bounce_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "sliding_bounce.mp3");
            falling_block_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "falling_block.mp3");
            baloon_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "baloon.mp3");
            bird_stone_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bird_stone.mp3");
            expolosion_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "explosion.mp3");
            ghost_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "ghost.mp3");
            flying_fish_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "flying_fish.mp3");
            highScore_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "high_score.mp3");
            runningtime_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "running_time.mp3");
			snowman_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "snowman.mp3");
			// Reads the same file as boss2_plant_music in loadBoss34Sounds, but creates a separate
			// Sound object for it.
			hit_sound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_ground.mp3");
			
			world1_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "world1_music.mp3");
			world1_music.setLooping(true);
			castle_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "castle_music.mp3");
			castle_music.setLooping(true);
			boss_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "boss_music.mp3");
			boss_music.setLooping(true);
			clouds_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "clouds_bonus.mp3");
            clouds_music.setLooping(true);
			water_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "water_bonus.mp3");
            water_music.setLooping(true);
            underground_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "underground_bonus.mp3");
            underground_music.setLooping(true);
            star_music = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, "star_bonus.mp3");
            
		} catch (IOException e) {
			
			// The failure is only printed. The method returns normally, so the caller is not told
			// which assets are missing.
			e.printStackTrace();
			
        }
		
    }

	public void loadBoss12Sounds(){
		
		SoundFactory.setAssetBasePath("mfx/");
		try {

            // The null test lets this method be called every time a boss level starts. The sound
            // is created on the first successful call and then kept.
            if(boss1_walk_music == null){
                boss1_walk_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
                        activity, "boss1_walk.mp3");
            }

		} catch (IOException e) {
			
			e.printStackTrace();
			
        }
		
        
    }
	
	public void loadBoss34Sounds(){
		
		SoundFactory.setAssetBasePath("mfx/");
		try {

			// Only boss2_walk_music is tested, so it guards the whole group. All four sounds are
			// created together on the first call and skipped on every later one.
			if(boss2_walk_music == null){
				boss2_walk_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_walk.mp3");
				boss2_plant_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_ground.mp3");
				boss2_jump_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_jump.mp3");
				boss2_start_attack_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss2_start_fight.mp3");

			}

		} catch (IOException e) {
			
			e.printStackTrace();
			
        }
		
        
    }
	
	public void loadBoss5Sounds(){
		
		SoundFactory.setAssetBasePath("mfx/");
		try {

			// Same guard pattern as the other boss loaders: the sound is created once and kept
			// afterwards.
			if(boss5_sound_music == null){
				boss5_sound_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss5_sound.mp3");
			}

		} catch (IOException e) {
			
			e.printStackTrace();
			
        }
		
        
    }
	
	public void loadBoss6Sounds(){
		
		SoundFactory.setAssetBasePath("mfx/");
		try {

			// Created once; later calls find the field set and do nothing.
			if(boss6_sound_music == null){
				boss6_sound_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss6_attack.mp3");

			}

		} catch (IOException e) {
			
			e.printStackTrace();
			
        }
		
        
    }
	
	public void loadBoss78Sounds(){
		
		SoundFactory.setAssetBasePath("mfx/");
		try {

			// boss7_catch_music guards both boss 7 sounds, which are created together.
			if(boss7_catch_music == null){
				boss7_catch_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss7_catch.mp3");
				boss7_shot_music = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "boss7_shot.mp3");
			}

		} catch (IOException e) {
			
			e.printStackTrace();
			
        }
		
        
    }
	
	public void loadLoadingBack(){
		
	     // The loading screen needs its font before LoadFonts has run, so it builds its own copy
	     // into fontLoad.
	     FontFactory.setAssetBasePath("font/");
	     // A 512x256 texture holds this font's glyphs. It uses premultiplied-alpha bilinear
	     // filtering, while the main fonts in LoadFonts use plain bilinear.
	     final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	     // The arguments give a 70-point antialiased font with a white fill and a 2-pixel black
	     // stroke.
	     fontLoad = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 70, true, Color.WHITE, 2, Color.BLACK);
	     // load uploads the font texture. Glyphs are drawn into it when text is first rendered
	     // with the font.
	     fontLoad.load();

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
        // A 1024x1024 atlas for the two loading images. The (0, 0, 0) builder below packs them
        // with no spacing or padding.
        loadingatlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
        loadingregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingatlas, activity, "bg.png");
        load_screen_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(loadingatlas, activity, "loading_bg.png");


        try { 
        	   // build packs the added images into the atlas and must come before load, which
        	   // uploads it. If packing fails, the exception is printed and load is skipped, so
        	   // neither loading region can be drawn.
        	   loadingatlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
        	   loadingatlas.load();
        } catch (final TextureAtlasBuilderException e){
        	  e.printStackTrace();
        }


	}


    /**
     * The menu audio and font loaders are empty, so in practice this only creates and uploads the
     * menu atlas.
     */
    public void loadMenuResources() {
        loadMenuGraphics();
        loadMenuAudio();
        loadMenuFonts();
    }
    
    /**
     * Creates the three fonts shared by the later scenes. Each font gets its own texture, so
     * glyphs of different sizes and colours never compete for space in one texture.
     */
    public void LoadFonts(){
    	
        FontFactory.setAssetBasePath("font/");

        // The main and small fonts each get their own 1024x256 bilinear texture.
        final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);
        final ITexture smallFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 256, TextureOptions.BILINEAR);

        font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 70, true, Color.WHITE, 2, Color.BLACK);
        // A 40-point variant with a 1-pixel black outline, against the 70-point, 2-pixel outline
        // of font above.
        fontSmall = FontFactory.createStrokeFromAsset(activity.getFontManager(), smallFontTexture, activity.getAssets(), "font.ttf", 40, true, Color.WHITE, 1, Color.BLACK);

        font.load();
        fontSmall.load();
        
        
        // fontBlack has no stroke: it is a plain black fill on its own 512x256 premultiplied-alpha
        // texture.
        final ITexture blackFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fontBlack = FontFactory.createFromAsset(activity.getFontManager(), blackFontTexture, activity.getAssets(), "font.ttf", 70, true, Color.BLACK);
        fontBlack.load();
 
    }

    /**
     * The level select audio and font loaders are empty, so only the graphics step does any work.
     */
    public void loadLevelSelectResources() {
        loadLevelSelectGraphics();
        loadLevelSelectAudio();
        loadLevelSelectFonts();
    }
    
    /**
     * Uploads the atlas again after unloadLevelSelectTextures. loadLevelSelectGraphics must have
     * run first, because until then levelSelectTextureAtlas is null.
     */
    public void loadLevelSelect(){
        levelSelectTextureAtlas.load();
    }
    
    /**
     * One atlas for the confirm, cancel, achievements, leaderboards, store and buy images, used
     * across several scenes.
     */
    private BuildableBitmapTextureAtlas sharedTextureAtlas;
    
    public ITiledTextureRegion confirmbutton_region ;
    public ITiledTextureRegion cancelbutton_region;
    
    public void loadSharedGraphics(){
		// A 1024x512 atlas. It must fit all eight images, or build throws and the atlas is never
		// loaded.
		sharedTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
		
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Tiled regions take columns and then rows, so 2 by 1 splits the image into two frames
        // side by side.
        confirmbutton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "btt_confirm.png", 2, 1);
        cancelbutton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "btt_cancel.png", 2, 1);
        
        achievements_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "achievements_btt.png", 3, 1);
        leaderboards_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "leaderboards_btt.png", 3, 1);
        store_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "store_btt.png", 2, 1);
        store_small_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "storeSmall_btt.png", 2, 1);
        
        // 5 columns by 2 rows gives 10 icon frames. buy_btt below is 1 by 2, which gives two
        // frames stacked vertically.
        storeIcons = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "st_icons.png", 5, 2);
        buyButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(sharedTextureAtlas, activity, "buy_btt.png", 1, 2);
        

        try { 
        	// The builder arguments (0, 1, 1) give zero border spacing and one pixel of spacing
        	// and padding around each packed image. The loading atlas used (0, 0, 0) instead.
        	sharedTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        	sharedTextureAtlas.load();
       } catch (final TextureAtlasBuilderException e){
               // Debug.e logs the exception. Since load comes after build in the try, a failed
               // build leaves the shared regions without an uploaded texture.
               Debug.e(e);
       }
	}

    public void loadLevelSelectGraphics() {

        // A new atlas object is created on every call, and the field then points at the newest
        // one.
        levelSelectTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // The level select images live in their own folder, and this static path stays in force
        // until another loader changes it.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/level_select/");

        blank_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "blank_btt.png", 3, 1);
        back_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "button_prev.png", 2, 1);
        change_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "changearrow.png", 2, 1);
        resetlevels_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "reset_btt.png", 2, 1);
        // 1 column by 3 rows gives three star frames stacked vertically.
        stars_levelselect_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(levelSelectTextureAtlas, activity, "stars.png", 1, 3);
        castle_lvlselect_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(levelSelectTextureAtlas, activity, "castle.png");

        try { 
        	levelSelectTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        	levelSelectTextureAtlas.load();
       } catch (final TextureAtlasBuilderException e){
               Debug.e(e);
       }
    }

    public void loadLevelSelectAudio() {
    
    }

    public void loadLevelSelectFonts() {

    }
    
    /**
     * Frees the GPU texture but keeps the atlas and its regions, so loadLevelSelect can upload
     * them again. System.gc only asks the runtime to collect and may do nothing.
     */
    public void unloadLevelSelectTextures() {
		levelSelectTextureAtlas.unload();
		System.gc();
	}

    //Game resources
    public void loadGameResources(final int lvl) {
        loadGameGraphics(lvl);
        loadGameFonts();
        loadGameAudio();
    }

    //Menu
    public void loadMenuGraphics() {

        // A new 1024x1024 menu atlas is created on each call. unloadMenuTextures and
        // loadMenuTextures then toggle its upload.
        menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

        // The menu images come from gfx/menu/. Every later loader that uses the region factory
        // sets its own path first.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");

        sound_adjust_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "sound_adjust_screen.png");
        play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "play_big.png");
        exit_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_exit.png");
        // A 1 by 1 tiled region holds a single frame but can still be used where an
        // ITiledTextureRegion is required.
        menu_effects_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "menu_effects.png", 1, 1);
        sound_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuTextureAtlas, activity, "menu_sound.png");
        slider_button_region  = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(menuTextureAtlas, activity, "slider_button.png", 2, 1);
        
        try { 
        	// Same (0, 1, 1) packing as the shared atlas. If any menu image does not fit, build
        	// throws and the menu atlas stays unloaded.
        	menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
        	menuTextureAtlas.load();
       } catch (final TextureAtlasBuilderException e){
    	   Debug.e(e);
       }
     
        
    }
    
    private BuildableBitmapTextureAtlas menuTextureAtlas2;
    public ITiledTextureRegion slider_button_region;

    private void loadMenuAudio() {

        
    }

    private void loadMenuFonts() {
        
    }
    
    @SuppressWarnings("unchecked")
    private void loadGameGraphics(int lvl) {
        
		// Only the first three atlases are tested to detect the first call. Every game atlas and
		// every shared game region is created and built once, inside this branch. Later calls skip
		// region creation and call load() only on atlases 1 to 3; atlases 4 and 6 are handled
		// after this block.
		// Every call reads from gfx/game/, the boss sheet and the backgrounds after this branch too.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		if (gameTextureAtlas == null && gameTextureAtlas2 == null && gameTextureAtlas3 == null) {
            //first LOAD
			gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
			gameTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
			gameTextureAtlas3 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
			gameTextureAtlas4 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
			gameTextureAtlas5 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
			gameTextureAtlas6 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);
			// Atlas 7 is half height at 1024x512 and holds only bg_under_bonus. atlasDefault is
			// 256x512 and uses TextureOptions.DEFAULT, which is nearest-neighbour filtering rather
			// than the bilinear filtering of the other game atlases.
			gameTextureAtlas7 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR);
			gameTextureAtlasDefault = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 256, 512, TextureOptions.DEFAULT);
			
	        bonus_block_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bonusblock.png", 6, 1);
	        // 3 by 3 gives nine frames, placed in the nearest-filtered atlasDefault rather than in
	        // gameTextureAtlas with the stand block.
	        destroyblock_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlasDefault, activity, "destroyblock_new.png", 3, 3);
			stand_destroyblock_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "stand_dest_block.png", 3, 1);
	        
	        mushroom_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "mushroom.png");
	        baloon_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "baloon.png");
			underground_bonus_back_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "underground_bonus_back.png");
	        flower_shot_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "flower_shot.png", 4, 1);
	        bonus_star_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bstar.png", 4, 1);
	        coin_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "coin.png", 4, 1);
	        diamond_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "diamond.png", 2, 1);
	        flame_bullet_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "flame_bullet.png",4,1);
	        clouds_bonus_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "clouds_bonus.png",2,1);
			// The sea strip gets its own 16x512 texture with REPEATING_BILINEAR. The wrap mode
			// applies to a whole texture, so the strip can tile only if it is not packed into a
			// shared atlas.
			BitmapTextureAtlas seaBackTexture = new BitmapTextureAtlas(activity.getTextureManager(), 16, 512, TextureOptions.REPEATING_BILINEAR);
			sea_back_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(seaBackTexture, activity, "sea_back.png",0,0);
			// A plain BitmapTextureAtlas with a fixed position of 0,0 needs no build step and is
			// uploaded directly.
			seaBackTexture.load();
	        moving_platform_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "moving_platform.png",1,1);
	        // 1 column by 5 rows gives five platform frames stacked vertically.
	        platforms_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "platforms_2.png",1,5);
	        platform_circle_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "platform_circle.png");
	        swim_bubble_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas, activity, "swim_bubble.png");
	        
	        plus_coins_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "plus_coins_button.png", 2, 1);
	        resume_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "resume_button.png", 2, 1);
	        restart_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "restart_button.png", 2, 1);
	        selectlevel_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "selectlevel_button.png", 2, 1);

	        complete_stars_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "star.png", 2, 1);
	        trampoline_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "trampoline.png", 1, 3);
	        beetle_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "beetle.png", 9, 1);
	        snowball_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "snowball.png", 1, 1);
	        egg_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "egg.png", 2, 1);
	        frog_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "frog.png", 5, 1);
	        spider_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "spider.png", 3, 1);
	        cannon_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "cannon.png", 5, 1);
	        falling_block_enemy_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "fall_block_enemy.png",3,2);
	        flying_fish_enemy_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "flying_fish.png",2,1);
	        snail_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "snail.png",5,1);
	        vbird_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "vbird.png",5,1);
	        
	        sea_bomb_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "sea_bomb.png",5,1);
	        sea_fish_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "sea_fish.png",5,1);
	        crab_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "crab.png",5,1);
	        octopus_region= BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "octopus.png",3,1);
	        bee_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "bee.png",7,1);
            house_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas2, activity, "castle_finish.png");
            hedgehog_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "hedgehog.png",3,1);
            turtle_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "turtle.png",4,1);
	        bird_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas2, activity, "bird.png", 2, 5);
	        
	        jump_arrow_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "jump_arrow.png", 2, 1);
	        down_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "down_button.png", 2, 1);
	        shot_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas, activity, "shot_button.png", 2, 1);
	        // dpad is declared further down the class, which Java allows for fields. It is a plain
	        // region beside the two-frame dpad_button.
	        dpad = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "d_pad.png");
	        dpad_button = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "dpad_button.png", 2, 1);
	        // 9 columns by 4 rows gives 36 player frames, the largest sheet, placed on atlas 3.
	        player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "player.png", 9, 4);
	        
	        pause_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "pause_button.png", 2, 1);
	        arrow150_button_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas3, activity, "arrow_150.png", 2, 1);

	        chain_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "chain.png");
	        chain2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas5, activity, "chain2.png");
	        boss_bone_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "boss_bone.png", 1, 1);
	        cactus_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "cactus.png", 4, 1);

	        saw_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "saw.png", 1, 1);
            
	        flag1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas3, activity, "flag_stand.png");
            flag2_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "flag_waving2.png", 2, 1);
            
            fireball_enemy_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas5, activity, "castle_fireball.png", 5, 1);
            
            background_under_bonus = BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas7, activity, "bg_under_bonus.png");
            
            
            try {
            	// Each atlas is built and then loaded in turn inside one try. A build failure
            	// skips every atlas listed after it: if atlas 3 cannot fit its images, atlases 5,
            	// 7 and Default are neither built nor loaded.
            	gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            	gameTextureAtlas.load();
            	
            	gameTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            	gameTextureAtlas2.load();

            	gameTextureAtlas3.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            	gameTextureAtlas3.load();
            	
            	gameTextureAtlas5.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
            	gameTextureAtlas5.load();
            	
            	// Atlas 7 holds one image, so it is packed with no spacing or padding.
            	gameTextureAtlas7.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
				gameTextureAtlas7.load();
				
				gameTextureAtlasDefault.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 1));
				gameTextureAtlasDefault.load();

           } catch (final TextureAtlasBuilderException e){ Debug.e(e);
           }	
            
		} else {
			//Already loaded
			gameTextureAtlas.load();
			gameTextureAtlas2.load();
			gameTextureAtlas3.load();
		}
		
		// The boss sheet is picked by level band. For example, lvl 35 fails lvl <= 20, passes the
		// second test and loads boss2.png as 4 by 2 frames. Levels 0 and below fall into the first
		// band, and every level above 60 takes boss4. skeleton_region is replaced on every call,
		// on first load and later loads alike.
		if(lvl <= 20){
			skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss1.png", 5, 2);
		}else if(lvl > 20 && lvl <= 40){
			skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss2.png", 4, 2);
		}else if(lvl > 40 && lvl <= 60){
            skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss3.png", 4, 2);
        }else if(lvl > 60){
			// 4 by 4 gives 16 frames, against the 10 frames of boss1 and the 8 of boss2 and boss3.
			skeleton_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(gameTextureAtlas6, activity, "boss4.png", 4, 4);
		}
		
		
		try {
        	// This builder uses (0, 1, 0): one pixel of spacing but no padding. It runs on every
        	// call, because a boss sheet was just added to atlas 6.
        	gameTextureAtlas6.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        	gameTextureAtlas6.load();

       } catch (final TextureAtlasBuilderException e){ Debug.e(e);
       }
        
		// Tracks whether atlas 4 received new images during this call. That decides whether it
		// must be rebuilt or only uploaded again.
		boolean loadednewback = false; 
		
		// The multiple-of-ten test runs before the level bands. So lvl 20 gets bg_castle, not the
		// desert pair, and lvl 19 followed by lvl 20 swaps the castle in. Two castle levels in a
		// row find loadedBackground already 7 and add nothing.
		if(lvl % 10 == 0) {
            if(loadedBackground != 7){
                backgroundRegions.clear();
                backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_castle.png"));
				loadedBackground = 7;
				loadednewback = true;
            }
		}else{
            // Each band adds its pair only when loadedBackground shows a different set. For
            // example, lvl 12 after lvl 11 finds marker 1, adds nothing and leaves loadednewback
            // false.
            if(lvl <= 20){
				if(loadedBackground != 1){
					backgroundRegions.clear();
					backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_desert1.png"));
					backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_desert2.png"));
	                loadedBackground = 1;
					loadednewback = true;
				}
            }else if(lvl > 20 && lvl <= 40){
            	if(loadedBackground != 2){
	                backgroundRegions.clear();
	                backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_rainforest1.png"));
	                backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_rainforest2.png"));
	                loadedBackground = 2;
					loadednewback = true;
            	}
            }else if(lvl > 40 && lvl <= 60){
            	if(loadedBackground != 4){
	                backgroundRegions.clear();
	                backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_wildwest1.png"));
	                backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_wildwest2.png"));
	                loadedBackground = 4;
					loadednewback = true;
            	}
            }else if(lvl > 60 && lvl <= 80){
            	// A level above 80 that is not a multiple of ten matches no branch. It keeps
            	// whichever background set is already loaded and takes the old back path below.
            	if(loadedBackground != 5){ 
	                backgroundRegions.clear();
	                backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_lavacave1.png"));
	                backgroundRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromAsset(gameTextureAtlas4, activity, "bg_lavacave2.png"));
	                loadedBackground = 5;
					loadednewback = true;
				}
          }
		}
		
		if(loadednewback) {
			try {
				// A rebuild is needed so the newly added background images are packed into atlas 4
				// before it is uploaded.
				gameTextureAtlas4.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
				gameTextureAtlas4.load();
			// Logs which path was taken, at error level under the tag "asd".
			Log.e("asd","loaded new back");
			} catch (final TextureAtlasBuilderException e){ Debug.e(e);
		}
		}else{   
			Log.e("asd","old back");
			// The images are already packed, so only an upload is needed. That covers the case
			// where unloadGameTextures removed atlas 4 since the last level.
			gameTextureAtlas4.load();
		}
    }


	public ITextureRegion dpad;
    
    public ITiledTextureRegion golem_small_region;
    

    private void loadGameFonts() {
    }

    private void loadGameAudio() {
  		
    }
    
    /**
     * Unloads atlases 1, 2, 3, 4 and 6, which are the ones loadGameGraphics loads again on later
     * calls. Atlases 5, 7, Default and the sea texture stay uploaded, and all region objects are
     * kept.
     */
    public void unloadGameTextures() {
		gameTextureAtlas.unload();
		gameTextureAtlas2.unload();
		gameTextureAtlas3.unload();
		gameTextureAtlas4.unload();
		gameTextureAtlas6.unload();
		System.gc();
    }
    
    /**
     * The splash image uses its own plain 600x90 atlas and a fixed position of 0,0, so no builder
     * is involved.
     */
    public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),600, 90, TextureOptions.BILINEAR);
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTextureAtlas, activity, "splash.png", 0, 0);
		splashTextureAtlas.load();
	}

	/**
	 * Must follow loadSplashScreen. Because the fields are set to null afterwards, a second call
	 * finds splashTextureAtlas null and throws.
	 */
	public void unloadSplashScreen() {

		splashTextureAtlas.unload();
		splash_region = null;
		splashTextureAtlas = null;
		System.gc();

	}

	/**
	 * Frees the GPU texture of the menu atlas but keeps its regions for loadMenuTextures.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
		System.gc();
	}

	/**
	 * Uploads the atlas created by loadMenuGraphics again. Before that first call,
	 * menuTextureAtlas is null.
	 */
	public void loadMenuTextures() {
		menuTextureAtlas.load();
	}
    
    /**
     * The teardown is posted to the Android UI thread, so this method returns before any body is
     * destroyed.
     */
    public void unloadPhysics(final PhysicsWorld physicsWorld){
    	
        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                // Walks every body the world reports and destroys each one.
                Iterator<Body> allMyBodies = physicsWorld.getBodies(); 
                while(allMyBodies.hasNext()) { 
                      Body currentBody = allMyBodies.next(); 
                      // Each destroy has its own try, so a body that throws is logged and the loop
                      // moves on to the next one.
                      try { 
                          physicsWorld.destroyBody(currentBody); 
                      }catch(Exception e) { 
                          Log.e("Physics", "DestroyBody exception: \n" + e.toString());
                      }
                } 
                // Forces and physics connectors are cleared and the world reset before dispose,
                // which comes last because it releases the world itself.
                physicsWorld.clearForces();
                physicsWorld.clearPhysicsConnectors();
                physicsWorld.reset();
                physicsWorld.dispose();
                
                System.gc();
            }
        });
    }
    
    /**
     * Posted to the UI thread like unloadPhysics. The caller gets control back before the scene is
     * torn down.
     */
    public void unloadScene(final Scene scene){
    	
        activity.runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
            	
            	// Any error reading the child count is swallowed by this outer try, so the cleanup
            	// steps below still run.
            	try{
                	// Walks from the last child down, since detaching a child moves the ones after it.
                	for(int i = scene.getChildCount() - 1; i >= 0; i--){
                		try{
                			IEntity entity = scene.getChildByIndex(i);
                			entity.detachSelf();
                			// Each child is detached first and then disposed. A child that throws
                			// is skipped silently, and the loop goes on to the next index.
                			entity.dispose();
                		}catch (Exception e) {
						}
                	}
                	
                }catch (Exception e) {
				}
                
                // All the cleanup calls share one try. An exception in any of them skips the calls
                // after it and is dropped without a log.
                try{
                    scene.clearTouchAreas();
                    scene.clearChildScene();
                    scene.clearEntityModifiers();
                    scene.clearUpdateHandlers();
                    scene.detachChildren();
                    scene.detachSelf();
                    scene.back();
                    scene.dispose();
                    
                    System.gc();
                    
                }catch (Exception e) {
				}
            }
        });
    }
	
	/**
	 * Unloads the texture of every tile set in the map. Nothing else about the map is released
	 * here.
	 */
	public void unloadTMXMap(TMXTiledMap tmxMap) { 
		    for (final TMXTileSet ts : tmxMap.getTMXTileSets()) { 
		        ts.getTexture().unload(); 
		    } 
	} 

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance() {
        // INSTANCE is created when the class loads, so this never returns null. Its engine,
        // activity, camera and vbom stay null until prepareManager runs.
        return INSTANCE;
    }
    
    /**
     * Must run once before any loader, because every loader reads activity or engine from the
     * shared instance.
     */
    public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }
    
    public void setGameScene(GameScene gamescene) {
		// Goes through getInstance(), so the scene lands on the shared instance even if this is
		// called on some other ResourcesManager object.
		getInstance().gameScene = gamescene;
	}

    
}
