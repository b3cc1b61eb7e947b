/*
 * Checks each load and unload job of the ResourcesManager singleton after a Robolectric start of
 * GameActivity has prepared it and run its start-up loads. A region's source is read from its
 * toString as an asset path, a sheet's cut from its tile count, and a texture's state from
 * isLoadedToHardware. Unload tests keep the region or texture first and read it after unloading
 * and reloading. The singleton keeps its fields between loads, so tests that need a first build of
 * the game atlases null them through forgetGameAtlases. The physics, scene and map unload tests
 * pass in objects built to fail or to record what the manager did.
 */
package solnonor.supermario.louisa.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import solnonor.supermario.louisa.GameActivity;
import solnonor.supermario.louisa.scene.GameScene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.tmx.TMXTileSet;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Each job of the manager, after GameActivity has started and prepared it. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesManagerTest {

    private ResourcesManager rm;

    /**
     * A full start runs prepareManager and every start-up load, so each test calls loaders again
     * on top of already-loaded state.
     */
    @Before
    public void startGame() {
        Robolectric.buildActivity(GameActivity.class).setup();
        rm = ResourcesManager.getInstance();
    }

    /**
     * Fails with the region's name when its texture is not on the hardware; called with no
     * regions, it checks nothing.
     */
    private static void assertLoaded(ITextureRegion... regions) {
        for (ITextureRegion region : regions) {
            assertTrue(region + " loaded", region.getTexture().isLoadedToHardware());
        }
    }

    /**
     * The asset path comes from the region's toString, and the tile count shows how the sheet was
     * cut, e.g. 36 tiles for gfx/game/player.png.
     */
    private static void assertSheet(String asset, int tiles, ITiledTextureRegion region) {
        assertEquals(asset, region.toString());
        assertEquals(tiles, region.getTileCount());
    }

    /**
     * Loads the level, then returns the asset paths of backgroundRegions in list order, e.g. level
     * 11 gives bg_desert1.png then bg_desert2.png.
     */
    private List<String> backgroundsFor(int level) {
        rm.loadGameResources(level);
        List<String> assets = new ArrayList<>();
        for (ITextureRegion region : rm.backgroundRegions) {
            assets.add(region.toString());
        }
        return assets;
    }

    /**
     * The chained assignment nulls all three atlases, so the next loadGameResources has to build
     * them again whatever earlier tests loaded.
     */
    private void forgetGameAtlases() {
        rm.gameTextureAtlas = rm.gameTextureAtlas2 = rm.gameTextureAtlas3 = null;
    }

    @Test
    public void splashLoadsAndUnloads() {
        rm.loadSplashScreen();
        // Kept before unloading, because unloadSplashScreen sets splash_region to null, as
        // asserted below.
        ITexture texture = rm.splash_region.getTexture();
        assertEquals("gfx/splash.png", rm.splash_region.toString());
        assertEquals(600, texture.getWidth());
        assertEquals(90, texture.getHeight());
        assertTrue(texture.isLoadedToHardware());

        rm.unloadSplashScreen();
        assertFalse(texture.isLoadedToHardware());
        assertNull(rm.splash_region);
    }

    @Test
    public void fontsAndLoadingBackLoad() {
        rm.LoadFonts();
        rm.loadLoadingBack();
        // Each font carries its own texture, so all four are checked one by one.
        for (Font font : new Font[] {rm.font, rm.fontSmall, rm.fontBlack, rm.fontLoad}) {
            assertTrue(font.getTexture().isLoadedToHardware());
        }
        assertEquals("gfx/bg.png", rm.loadingregion.toString());
        assertEquals("gfx/loading_bg.png", rm.load_screen_region.toString());
        assertLoaded(rm.loadingregion, rm.load_screen_region);
    }

    @Test
    public void soundsAndMusicLoadAndAllMusicButStarLoops() {
        rm.LoadSounds();
        // A null entry means LoadSounds left that field unset; the sound factory either returns a
        // Sound or throws.
        Sound[] sounds = {rm.bubble_sound, rm.coin_sound, rm.jump_sound, rm.jump_water_sound, rm.mushroom_appear_sound,
                rm.mushroom_catch_sound, rm.player_decrease_size, rm.trampoline_sound, rm.trampoline_jump_sound,
                rm.gameover_sound, rm.hitblock_sound, rm.block_destroyed_sound, rm.pipe_enter_sound, rm.shot_sound,
                rm.killed_by_bullet_sound, rm.levelcomplete_sound, rm.flag_down_sound, rm.bonus_sound, rm.iceblock3_sound,
                rm.sliding_bounce_sound, rm.falling_block_sound, rm.baloon_sound, rm.bird_stone_sound, rm.expolosion_sound,
                rm.ghost_sound, rm.flying_fish_sound, rm.highScore_sound, rm.runningtime_sound, rm.snowman_sound, rm.hit_sound};
        for (Sound sound : sounds) {
            assertNotNull(sound);
        }
        // Every music track but star_music must loop; star_music is the only track left
        // non-looping.
        for (Music music : new Music[] {rm.menu_music, rm.world1_music, rm.castle_music, rm.boss_music, rm.clouds_music,
                rm.water_music, rm.underground_music}) {
            assertTrue(music + " loops", music.isLooping());
        }
        assertFalse(rm.star_music.isLooping());
    }

    /**
     * Runs all five boss loaders, which fill nine fields between them, and returns those fields in
     * a fixed order so two rounds can be compared.
     */
    private Sound[] loadBossSounds() {
        rm.loadBoss12Sounds();
        rm.loadBoss34Sounds();
        rm.loadBoss5Sounds();
        rm.loadBoss6Sounds();
        rm.loadBoss78Sounds();
        return new Sound[] {rm.boss1_walk_music, rm.boss2_walk_music, rm.boss2_plant_music, rm.boss2_jump_music,
                rm.boss2_start_attack_music, rm.boss5_sound_music, rm.boss6_sound_music, rm.boss7_catch_music,
                rm.boss7_shot_music};
    }

    @Test
    public void bossSoundsLoadOnce() {
        Sound[] first = loadBossSounds();
        for (Sound sound : first) {
            assertNotNull(sound);
        }
        // Sound does not override equals, so this passes only if the second round left the very
        // same Sound objects in every field.
        assertArrayEquals(first, loadBossSounds());
    }

    @Test
    public void menuLoadsUnloadsAndReloadsItsAtlas() {
        rm.loadMenuResources();
        // Kept so that, after the reload, the field can be shown to hold the same region object.
        ITextureRegion play = rm.play_region;
        assertLoaded(rm.sound_adjust_region, play, rm.exit_region, rm.menu_effects_region, rm.sound_region);
        assertSheet("gfx/menu/slider_button.png", 2, rm.slider_button_region);

        // The unload frees the texture but keeps the region; loadMenuTextures only puts that
        // texture back on the hardware.
        rm.unloadMenuTextures();
        assertFalse(play.getTexture().isLoadedToHardware());
        rm.loadMenuTextures();
        assertLoaded(play);
        assertSame(play, rm.play_region);
    }

    @Test
    public void sharedGraphicsLoad() {
        rm.loadSharedGraphics();
        assertSheet("gfx/btt_confirm.png", 2, rm.confirmbutton_region);
        assertSheet("gfx/btt_cancel.png", 2, rm.cancelbutton_region);
        assertSheet("gfx/achievements_btt.png", 3, rm.achievements_button_region);
        assertSheet("gfx/leaderboards_btt.png", 3, rm.leaderboards_button_region);
        assertSheet("gfx/store_btt.png", 2, rm.store_button_region);
        assertSheet("gfx/storeSmall_btt.png", 2, rm.store_small_button_region);
        assertSheet("gfx/buy_btt.png", 2, rm.buyButton);
        assertSheet("gfx/st_icons.png", 10, rm.storeIcons);
        // Only storeIcons is checked on the hardware; the other sheets are checked by path and
        // tile count.
        assertLoaded(rm.storeIcons);
    }

    @Test
    public void levelSelectLoadsUnloadsAndReloads() {
        rm.loadLevelSelectResources();
        assertSheet("gfx/level_select/stars.png", 3, rm.stars_levelselect_region);
        assertSheet("gfx/level_select/blank_btt.png", 3, rm.blank_button_region);
        assertEquals("gfx/level_select/castle.png", rm.castle_lvlselect_region.toString());
        assertLoaded(rm.castle_lvlselect_region, rm.back_button_region, rm.change_button_region, rm.resetlevels_button_region);

        // After the unload, loadLevelSelect and not loadLevelSelectResources has to bring the
        // castle texture back.
        rm.unloadLevelSelectTextures();
        assertFalse(rm.castle_lvlselect_region.getTexture().isLoadedToHardware());
        rm.loadLevelSelect();
        assertLoaded(rm.castle_lvlselect_region);
    }

    @Test
    public void gameResourcesAreMadeOnFirstLoadOnly() {
        // Without this, an earlier test may have built the atlases already, and the first load in
        // this test would not build player_region.
        forgetGameAtlases();
        rm.loadGameResources(1);
        ITiledTextureRegion player = rm.player_region;
        assertSheet("gfx/game/player.png", 36, player);
        assertLoaded(player, rm.coin_region, rm.selectlevel_button_region, rm.cactus_region, rm.background_under_bonus,
                rm.destroyblock_region, rm.sea_back_region, rm.skeleton_region, rm.backgroundRegions.get(0));
        // Kept to show that the boss sheet is rebuilt even when the rest of the game resources are
        // reused.
        ITiledTextureRegion boss = rm.skeleton_region;

        // Levels 1 and 2 both use boss1.png (see bossSheetFollowsLevel), yet skeleton_region is a
        // new object, while player_region stays the same one.
        rm.loadGameResources(2);
        assertSame(player, rm.player_region);
        assertNotSame(boss, rm.skeleton_region);
    }

    @Test
    public void bossSheetFollowsLevel() {
        // Each row is level, boss image and tile count, taken at both ends of a band: level 40 is
        // the last to give boss2.png (8 tiles) and 41 the first to give boss3.png; levels 61 and
        // 95 both give boss4.png with 16 tiles.
        Object[][] cases = {{1, "boss1.png", 10}, {20, "boss1.png", 10}, {21, "boss2.png", 8}, {40, "boss2.png", 8},
                {41, "boss3.png", 8}, {60, "boss3.png", 8}, {61, "boss4.png", 16}, {95, "boss4.png", 16}};
        // The loads run back to back with no unload between them, so each one must replace
        // skeleton_region itself.
        for (Object[] c : cases) {
            rm.loadGameResources((Integer) c[0]);
            assertSheet("gfx/game/" + c[1], (Integer) c[2], rm.skeleton_region);
        }
    }

    @Test
    public void backgroundsFollowLevel() {
        // Castle levels cut across the bands: 11 gives two desert layers and 21 two rainforest
        // layers, but 20 and 30 give only bg_castle.png.
        assertEquals(Arrays.asList("gfx/game/bg_castle.png"), backgroundsFor(30));
        assertEquals(Arrays.asList("gfx/game/bg_desert1.png", "gfx/game/bg_desert2.png"), backgroundsFor(11));
        assertEquals(Arrays.asList("gfx/game/bg_castle.png"), backgroundsFor(20));
        assertEquals(Arrays.asList("gfx/game/bg_rainforest1.png", "gfx/game/bg_rainforest2.png"), backgroundsFor(21));
        assertEquals(Arrays.asList("gfx/game/bg_wildwest1.png", "gfx/game/bg_wildwest2.png"), backgroundsFor(59));
        // Levels 61 and 85 give the same list, so the lava cave pair covers both.
        List<String> lavaCave = Arrays.asList("gfx/game/bg_lavacave1.png", "gfx/game/bg_lavacave2.png");
        assertEquals(lavaCave, backgroundsFor(61));
        assertEquals(lavaCave, backgroundsFor(85));
    }

    @Test
    public void levelsSharingBackgroundsKeepThemWithoutRebuild() {
        rm.loadGameResources(45);
        // Copied, because the next load may change the list in place; the copy keeps level 45's
        // wild west regions.
        List<ITextureRegion> wildWest = new ArrayList<>(rm.backgroundRegions);
        rm.loadGameResources(52);
        assertEquals(wildWest, rm.backgroundRegions);
        // The manager logs "old back" under the tag asd when it keeps the backgrounds, and that
        // must be the latest entry under that tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("asd");
        assertEquals("old back", logs.get(logs.size() - 1).msg);
        // Kept regions stay on the hardware after the second load.
        assertLoaded(wildWest.get(0));
    }

    @Test
    public void unloadGameTexturesUnloadsWhatEveryLoadLoads() {
        rm.loadGameResources(3);
        // The five atlases a level 3 load uses, kept as textures so their state can be read after
        // the unload.
        ITexture[] atlases = {rm.gameTextureAtlas, rm.gameTextureAtlas2, rm.gameTextureAtlas3, rm.gameTextureAtlas4,
                rm.gameTextureAtlas6};
        rm.unloadGameTextures();
        for (ITexture atlas : atlases) {
            assertFalse(atlas.isLoadedToHardware());
        }
        // Loading the same level again must put all five back on the hardware.
        rm.loadGameResources(3);
        for (ITexture atlas : atlases) {
            assertTrue(atlas.isLoadedToHardware());
        }
    }

    @Test
    public void gameLoadReadsGameFolderAfterAnotherLoaderChangedIt() {
        // Level 5 builds the atlases, then loadMenuResources runs in between, and level 25 must
        // still read boss2.png and its rainforest background under gfx/game/.
        forgetGameAtlases();
        rm.loadGameResources(5);
        rm.loadMenuResources();
        rm.loadGameResources(25);
        assertSheet("gfx/game/boss2.png", 8, rm.skeleton_region);
        assertEquals("gfx/game/bg_rainforest1.png", rm.backgroundRegions.get(0).toString());
    }

    @Test
    public void unloadPhysicsDestroysEveryBodyPastAFailureThenDisposesWorld() {
        // tried records every body that unloadPhysics tries to destroy; the first try throws.
        final List<Body> tried = new ArrayList<>();
        // Stays -1 unless dispose runs, so a world that is never disposed fails the last
        // assertion.
        final int[] bodiesLeftAtDispose = {-1};
        PhysicsWorld world = new PhysicsWorld(new Vector2(0, -10), false) {
            @Override
            public void destroyBody(Body body) {
                tried.add(body);
                if (tried.size() == 1) {
                    throw new IllegalStateException("cannot destroy");
                }
                super.destroyBody(body);
            }

            @Override
            public void dispose() {
                // Counts the bodies still in the Box2D world at the moment dispose starts.
                bodiesLeftAtDispose[0] = mWorld.getBodyCount();
                super.dispose();
            }
        };
        for (int i = 0; i < 3; i++) {
            world.createBody(new BodyDef());
        }
        rm.unloadPhysics(world);
        // All three bodies were tried: the failure on the first did not end the loop.
        assertEquals(3, tried.size());
        // 1 body left: the one that refused to go; the other two were destroyed before dispose.
        assertEquals(1, bodiesLeftAtDispose[0]);
    }

    @Test
    public void unloadSceneDisposesEveryChildPastAFailureThenTheScene() {
        // The parent lets the test check that the scene detaches itself as well.
        Scene parent = new Scene();
        Scene scene = new Scene();
        parent.attachChild(scene);
        Entity[] children = {new Entity(), new Entity(), new Entity(), new Entity()};
        for (Entity child : children) {
            scene.attachChild(child);
        }
        // Disposing children[1] early makes its second dispose throw IllegalStateException, the
        // failure the manager must get past.
        children[1].dispose();

        rm.unloadScene(scene);
        for (Entity child : children) {
            // Every child, the failing one included, ends up detached and disposed.
            assertNull(child.getParent());
            assertTrue(child.isDisposed());
        }
        assertEquals(0, scene.getChildCount());
        assertEquals(0, parent.getChildCount());
        assertTrue(scene.isDisposed());
    }

    @Test
    public void unloadTMXMapUnloadsEveryTileSetTexture() {
        // Two loaded atlases serve as the textures of two tile sets, so each one's unload can be
        // seen.
        BitmapTextureAtlas first = new BitmapTextureAtlas(rm.activity.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
        BitmapTextureAtlas second = new BitmapTextureAtlas(rm.activity.getTextureManager(), 64, 64, TextureOptions.DEFAULT);
        first.load();
        second.load();
        // TMXTiledMap takes an ArrayList, so the fixed-size list from Arrays.asList is copied into
        // one.
        rm.unloadTMXMap(new TMXTiledMap(new ArrayList<>(Arrays.asList(new TMXTileSet(first), new TMXTileSet(second)))));
        assertFalse(first.isLoadedToHardware());
        assertFalse(second.isLoadedToHardware());
    }

    @Test
    public void setGameSceneSetsSharedInstance() {
        GameScene scene = new GameScene();
        rm.setGameScene(scene);
        // Read back through getInstance to show that the scene is on the shared instance.
        assertSame(scene, ResourcesManager.getInstance().gameScene);
    }
}
