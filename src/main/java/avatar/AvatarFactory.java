/*
 * Builds a textured 3D avatar as a libGDX Model from two strings, a character name and a clothing
 * style. build stores the bridge and the style in fields, loads one mouth texture, and then a
 * switch on the style picks a group. Each group loads a set of Textures, either from data/ through
 * Gdx.files.internal or from the bridge's asset path through FileHandle, and ends by calling one
 * private builder. The builder loads a binary .g3db file through G3dModelLoader and UBJsonReader
 * and puts those textures, as diffuse maps, on the first part of named nodes. The style mostly
 * picks the clothing, while the name picks the skin, the hair or the model file; an unknown style
 * or any exception makes build return null.
 */
package avatar;

import com.badlogic.gdx.utils.UBJsonReader;

import com.melvetia.abena.AppBridge;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.assets.loaders.ModelLoader;
import com.badlogic.gdx.assets.loaders.ModelLoader.ModelParameters;

import com.badlogic.gdx.graphics.g3d.Model;

import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;

import com.badlogic.gdx.graphics.g3d.loader.G3dModelLoader;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.g3d.utils.TextureProvider;

import com.badlogic.gdx.Gdx;

import java.util.Random;

/**
 * Keeps no cache between calls: each build call reads the .g3db file and every texture it needs
 * from storage again. Two avatars with the same name and style therefore end up with distinct
 * Model and Texture objects, and changing one of them does not affect the other.
 */
public class AvatarFactory
{
    /**
     * Set by build on each call. Its recognizer() string is put in front of most asset paths, as
     * in app.getAssetPath()+"black_suit/1.jpg", and no separator is inserted between the two.
     */
    AppBridge app;
    /**
     * Set by build on each call, before any builder runs. Of the builders only buildCurvedLady
     * reads it, to give the wrapper node its own texture for the style curved_blue. The switch in
     * build reads the parameter instead, which holds the same value.
     */
    String style;

    /**
     * Leaves app and style null. Both get their values only at the start of build, and the private
     * builders are called from nowhere else, so no builder sees the null values.
     */
    public AvatarFactory() {
    }
    
    /**
     * Node names must match those stored in african_american/audience.g3db. For each node, only
     * the first part's material is changed: it gets the given texture as diffuse, and the
     * ColorAttribute.Diffuse attribute is removed from it. Any exception here passes up to build, which
     * returns null.
     */
    private Model buildAfricanAmerican(Texture skin, Texture hair, Texture brow, Texture cloth, Texture shoe, Texture eyes, Texture mouth)
    {
        // G3dModelLoader needs a JSON reader that matches the file's encoding. UBJsonReader reads
        // the binary UBJSON form used by .g3db files, while a JsonReader would read the text .g3dj
        // form.
        UBJsonReader loader = new UBJsonReader();
        Model m;
        // The one-argument loadModel lets the loader itself load any texture the model file refers
        // to. This differs from buildBlackFormal and buildBlackMale, which hand the loader a
        // provider that returns one given texture. The path is built from the bridge's asset path,
        // so build must have set app before this runs.
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"african_american/audience.g3db"));
        // Model.getNode searches child nodes too and returns null when no node has this id, and
        // parts.get(0) throws when the node has no parts. Either failure ends in build's catch and
        // a null result. A node renamed in the model file therefore has to be renamed here as
        // well, and ids are compared with exact case.
        m.getNode("eyes").parts.get(0).material.set(TextureAttribute.createDiffuse(eyes));
        // Material.set replaces any diffuse texture the model file already gave this material.
        // Without this removal, the diffuse color exported with the model would stay in the
        // material, and the default shader would multiply the texture by it. With it gone, the
        // texture is drawn with its own colors.
        m.getNode("eyes").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The brow parameter lands on the node named eyebrow. build passes a one-pixel black
        // texture here, so every texture coordinate on the brow mesh samples the same black texel.
        m.getNode("eyebrow").parts.get(0).material.set(TextureAttribute.createDiffuse(brow));
        m.getNode("eyebrow").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // body takes african_american/skin.jpg, which build loads for every style of this group,
        // so no name or style changes the skin of this model.
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // hair receives afro.png from build, again the same for every af_american style.
        m.getNode("hair").parts.get(0).material.set(TextureAttribute.createDiffuse(hair));
        m.getNode("hair").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("shoe").parts.get(0).material.set(TextureAttribute.createDiffuse(shoe));
        m.getNode("shoe").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The clothing goes on the node spelled suite in the model file, and getNode needs that
        // exact spelling. The style decides which clothing image arrives here.
        m.getNode("suite").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("suite").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;
    }
    
    /**
     * Retextures the african_duuku model. The parameter names do not match what build passes: its
     * call sends the shoe image as shoe, face.jpg as head, lowerskin.jpg as foot and hands.jpg as
     * hands. For all but four styles it also passes the clothing texture itself as hair, which
     * lands on the node named hat.
     */
    private Model buildDuuku(Texture hair, Texture eyes, Texture earring, Texture cloth, Texture shoe, Texture head, Texture foot, Texture hands, Texture mouth)
    {
        UBJsonReader loader = new UBJsonReader();
        Model m;
        // The model file lives in african_duuku, the same folder from which build reads the face,
        // iris, earring, lower skin, hands and default shoe images.
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"african_duuku/audience.g3db"));
        // Eye ids in this model carry _l and _r suffixes with an upper-case E. getNode compares
        // ids exactly, so Eye_l and eye_l are different ids.
        m.getNode("Eye_l").parts.get(0).material.set(TextureAttribute.createDiffuse(eyes));
        m.getNode("Eye_l").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The hair parameter is applied to the node named hat; for most styles this is the same
        // Texture object as the one on the cloth node.
        m.getNode("hat").parts.get(0).material.set(TextureAttribute.createDiffuse(hair));
        m.getNode("hat").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The earring texture goes on a node with an exported mesh name, Torus_001_Mesh_001,
        // rather than a descriptive id. That id must match the model file exactly.
        m.getNode("Torus_001_Mesh_001").parts.get(0).material.set(TextureAttribute.createDiffuse(earring));
        m.getNode("Torus_001_Mesh_001").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("cloth").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("cloth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // Eye_r gets the same Texture object as Eye_l, so disposing it or changing its filter
        // changes both eyes at once.
        m.getNode("Eye_r").parts.get(0).material.set(TextureAttribute.createDiffuse(eyes));
        m.getNode("Eye_r").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // shoe receives build's head variable, which holds african_duuku/shoe.jpg or one of the
        // three style-specific shoe images.
        m.getNode("Shoes").parts.get(0).material.set(TextureAttribute.createDiffuse(shoe));
        m.getNode("Shoes").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // HEAD and MOUTH are upper-case ids in this model, unlike the lower-case head and mouth
        // ids most of the other models here use.
        m.getNode("HEAD").parts.get(0).material.set(TextureAttribute.createDiffuse(head));
        m.getNode("HEAD").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // foot goes on the node Lower; build fills it with lowerskin.jpg for every duuku style.
        m.getNode("Lower").parts.get(0).material.set(TextureAttribute.createDiffuse(foot));
        m.getNode("Lower").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // Hands takes hands.jpg, which build passes through its variable named sneakers.
        m.getNode("Hands").parts.get(0).material.set(TextureAttribute.createDiffuse(hands));
        m.getNode("Hands").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("MOUTH").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("MOUTH").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;
    }
    
    /**
     * Retextures the african_stylist model. The first parameter, filled by build with a shorts or
     * jeans image, goes on the node named jeans, and shoe goes on the node named sneakers. top
     * carries the style's clothing, while skin, eye and eyebrow are fixed images from the
     * african_stylist folder and hair follows the name.
     */
    private Model buildStylist(Texture short1, Texture skin, Texture top, Texture shoe, Texture hair, Texture eye, Texture eyebrow, Texture mouth)
    {
        UBJsonReader loader = new UBJsonReader();
        Model m;
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"african_stylist/audience.g3db"));
        // short1 is the lower-body texture: the group default short.png, a numbered replacement
        // such as short2.png, or a jeans image such as black_jeans.jpg, depending on the style.
        m.getNode("jeans").parts.get(0).material.set(TextureAttribute.createDiffuse(short1));
        m.getNode("jeans").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // shoe goes on the sneakers node. build passes the default sneakers.png, or sneakers2.png
        // to sneakers4.png for the stylist_top2 to stylist_top4 styles.
        m.getNode("sneakers").parts.get(0).material.set(TextureAttribute.createDiffuse(shoe));
        m.getNode("sneakers").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // hair depends only on the name in build: one of four hair images from african_stylist.
        m.getNode("hair").parts.get(0).material.set(TextureAttribute.createDiffuse(hair));
        m.getNode("hair").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("eyes").parts.get(0).material.set(TextureAttribute.createDiffuse(eye));
        m.getNode("eyes").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // top carries the style's clothing. It is the one texture that differs between every style
        // of the stylist group.
        m.getNode("top").parts.get(0).material.set(TextureAttribute.createDiffuse(top));
        m.getNode("top").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // eyebrow gets african_stylist/eyebrow.png, the same image for every style.
        m.getNode("eyebrow").parts.get(0).material.set(TextureAttribute.createDiffuse(eyebrow));
        m.getNode("eyebrow").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;
    }
    
	/**
	 * Retextures the full black_bandana model. cloth is put on three nodes, cloth, durag and shoe,
	 * so one image covers all three. eye covers both eye nodes and mouth is the mouth_pink.png
	 * texture chosen in build.
	 */
	private Model buildBlackBandana(Texture skin, Texture head, Texture cloth, Texture eye, Texture mouth)
	{
        UBJsonReader loader = new UBJsonReader();
        Model m;
        // audience.g3db is the full variant; buildBlackBandanaSimple reads audience_simple.g3db
        // from the same folder instead.
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"black_bandana/audience.g3db"));
        // eye_r and eye_l share one Texture object, black_bandana/eye.jpg, so a filter change or
        // disposal affects both.
        m.getNode("eye_r").parts.get(0).material.set(TextureAttribute.createDiffuse(eye));
        m.getNode("eye_r").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("eye_l").parts.get(0).material.set(TextureAttribute.createDiffuse(eye));
        m.getNode("eye_l").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("cloth").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("cloth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // head receives anadan_head.jpg from build, an image separate from the skin.jpg that goes
        // on body.
        m.getNode("head").parts.get(0).material.set(TextureAttribute.createDiffuse(head));
        m.getNode("head").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // durag is retextured only in this builder; the simple builder never asks its model for a
        // node with this id.
        m.getNode("durag").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("durag").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The shoe node shares the cloth texture as well; build passes no separate shoe image for
        // bandana styles.
        m.getNode("shoe").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("shoe").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}

    /**
     * Uses the same texture layout as buildBlackBandana, but for audience_simple.g3db, whose
     * requested ids include slipper and not durag or shoe. cloth goes on the cloth and slipper
     * nodes. build picks this builder when the style contains simple.
     */
    private Model buildBlackBandanaSimple(Texture skin, Texture head, Texture cloth, Texture eye, Texture mouth)
    {
        UBJsonReader loader = new UBJsonReader();
        Model m;
        // audience_simple.g3db has its own node list; only the ids requested below need to exist
        // in it, and any of them missing ends in a null return from build.
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"black_bandana/audience_simple.g3db"));
        m.getNode("eye_r").parts.get(0).material.set(TextureAttribute.createDiffuse(eye));
        m.getNode("eye_r").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("eye_l").parts.get(0).material.set(TextureAttribute.createDiffuse(eye));
        m.getNode("eye_l").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("cloth").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("cloth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("head").parts.get(0).material.set(TextureAttribute.createDiffuse(head));
        m.getNode("head").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // slipper takes the same cloth texture as the garment, just as the shoe node does in the
        // full model.
        m.getNode("slipper").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("slipper").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;
        
    }

	/**
	 * shoe is final because the anonymous TextureProvider below captures it.
	 */
	private Model buildBlackFormal(Texture skin, Texture cloth, Texture eyes, Texture eyebrow, final Texture shoe, Texture mouth)
	{
        UBJsonReader loader = new UBJsonReader();
        Model m;
        // The provider answers every texture request from the model file with shoe, whatever file
        // name the model asks for, so the loader reads no texture files of its own. Any node this
        // method does not retexture keeps showing the shoe image.
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"black_formal/audience.g3db"), new TextureProvider() {@Override public Texture load(String t) {return shoe;}});
        m.getNode("cloth").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("cloth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // body receives black_formal/<name>.png from build, so the character name decides the skin
        // on this model.
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("eyes").parts.get(0).material.set(TextureAttribute.createDiffuse(eyes));
        m.getNode("eyes").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // shoe is set here explicitly as well, so the shoe node shows it whether or not the model
        // file named a texture for that material.
        m.getNode("shoe").parts.get(0).material.set(TextureAttribute.createDiffuse(shoe));
        m.getNode("shoe").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // MOUTH is upper case in this model, while most of the other models use mouth.
        m.getNode("MOUTH").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("MOUTH").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The eyebrow parameter goes on the node brow; build passes black_formal/brow.png.
        m.getNode("brow").parts.get(0).material.set(TextureAttribute.createDiffuse(eyebrow));
        m.getNode("brow").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}

	/**
	 * Retextures one of two black_male models. The name black_male_talk selects talking.g3db,
	 * whose ids differ: cloth goes on male_black, skin on male_black_head, shoe on shoes03_obj and
	 * mouth on male_black_head_001. eyes has the same id in both files. Any other name loads
	 * audience.g3db and uses cloth, body, shoe and mouth.
	 */
	private Model buildBlackMale(String name, Texture skin, Texture cloth, Texture eyes, final Texture shoe, Texture mouth)
	{
        UBJsonReader loader = new UBJsonReader();
        // Declared through the ModelLoader interface, which provides the two-argument loadModel
        // with a TextureProvider used below.
        ModelLoader<ModelParameters> mloader;
        mloader = new G3dModelLoader(loader);
        String fileName;
        // The same equals test is repeated in each ternary below, so a name that picks
        // talking.g3db here also picks the talking model's node ids there.
        if (name.equals("black_male_talk"))
        	fileName="black_male/talking.g3db";
        else
        	fileName="black_male/audience.g3db";
        Model m;
        // As in buildBlackFormal, the provider hands shoe to every texture the model file names,
        // so nodes not retextured below show the shoe image.
        m = mloader.loadModel(new FileHandle(app.getAssetPath()+fileName), new TextureProvider() {@Override public Texture load(String t) {return shoe;}});
        // Example: name black_male_talk resolves this line to getNode("male_black"); any other
        // name resolves it to getNode("cloth"). The texture is build's hair variable, which holds
        // the clothing for this group.
        m.getNode(name.equals("black_male_talk")?"male_black":"cloth").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode(name.equals("black_male_talk")?"male_black":"cloth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode(name.equals("black_male_talk")?"male_black_head":"body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode(name.equals("black_male_talk")?"male_black_head":"body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // eyes is the only id shared by both model variants, so it needs no name test.
        m.getNode("eyes").parts.get(0).material.set(TextureAttribute.createDiffuse(eyes));
        m.getNode("eyes").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The talking model's shoe node keeps the exported id shoes03_obj.
        m.getNode(name.equals("black_male_talk")?"shoes03_obj":"shoe").parts.get(0).material.set(TextureAttribute.createDiffuse(shoe));
        m.getNode(name.equals("black_male_talk")?"shoes03_obj":"shoe").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // In the talking model the mouth texture goes on male_black_head_001, a node separate from
        // male_black_head, which takes the skin.
        m.getNode(name.equals("black_male_talk")?"male_black_head_001":"mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode(name.equals("black_male_talk")?"male_black_head_001":"mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}

	/**
	 * Retextures the black_singlet model with two textures only. build passes the style's main
	 * image, main1.jpg, main2.jpg or main3.jpg, as skin, so one image covers the whole Body node.
	 * It passes mouth_pink.png as mouth.
	 */
	private Model buildBlackSinglet(Texture skin, Texture mouth)
	{
        UBJsonReader loader = new UBJsonReader();
        Model m;
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"black_singlet/audience.g3db"));
        // The id is Body with an upper-case B in this model.
        m.getNode("Body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("Body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // mouth here is the mouth_pink.png texture, since every singlet style starts with
        // black_singlet.
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}

	/**
	 * Retextures the black_suit model. One image from build, 1.jpg to 6.jpg in black_suit, covers
	 * the node main, and the mouth texture covers mouth. Every other node keeps what the loader
	 * gave it from the model file.
	 */
	private Model buildBlackSuit(Texture cloth, Texture mouth)
	{
        UBJsonReader loader = new UBJsonReader();
        Model m;
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"black_suit/audience.g3db"));
        m.getNode("main").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("main").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // mouth is data/mouth.png here, because black_suit styles start with neither black_singlet
        // nor black_bandana.
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}

	/**
	 * Retextures the curved_lady_black model. build passes a one-pixel black texture as brow, the
	 * style's clothing as cloth, a bead image as bra, the eyes image as eye and the leg bead image
	 * as sandal. For curved_red both bra and sandal get bra_Top_BaseColor.png instead. The bra
	 * parameter is reused for the earring, and the style field decides whether the wrapper gets
	 * its own texture.
	 */
	private Model buildCurvedLady(Texture skin, Texture brow, Texture cloth, Texture bra, Texture eye, Texture sandal, Texture mouth)
	{
        UBJsonReader loader = new UBJsonReader();
        Model m;
        // The folder is curved_lady_black for every skin variant; only the skin texture that build
        // passes changes between names.
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"curved_lady_black/audience.g3db"));
        // skin follows the name in build: the base, green, pink or yellow skin image from
        // curved_lady_black.
        m.getNode("Body_RetopoFlow").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("Body_RetopoFlow").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // brow receives the one-pixel black texture, so the whole brow mesh is one flat black.
        m.getNode("Brow_RetopoFlow_001").parts.get(0).material.set(TextureAttribute.createDiffuse(brow));
        m.getNode("Brow_RetopoFlow_001").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // curved_blue is the only style that dresses the wrapper apart from the bra. The bra gets
        // the style's cloth, bra_Top_BaseColor.png, and the wrapper gets
        // wrapper_wrapper_BaseColor.png, loaded right here. For every other style both nodes share
        // the one cloth Texture object.
        if (style.equals("curved_blue") ) 
        {
            m.getNode("Bra_RetopoFlow_002").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
            m.getNode("Bra_RetopoFlow_002").parts.get(0).material.remove(ColorAttribute.Diffuse);
            // This texture is built with mipmaps but gets no setFilter call. It keeps Texture's
            // default filters rather than the MipMap and Linear pair build sets on the others.
            Texture tex = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/wrapper_wrapper_BaseColor.png"), Pixmap.Format.RGB565, true);
            m.getNode("Wrapper_Plane").parts.get(0).material.set(TextureAttribute.createDiffuse(tex));
            m.getNode("Wrapper_Plane").parts.get(0).material.remove(ColorAttribute.Diffuse);
        }
        else
        {
            // The bra line matches the one in the curved_blue branch; only the wrapper line
            // differs between the two branches.
            m.getNode("Bra_RetopoFlow_002").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
            m.getNode("Bra_RetopoFlow_002").parts.get(0).material.remove(ColorAttribute.Diffuse);
            m.getNode("Wrapper_Plane").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
            m.getNode("Wrapper_Plane").parts.get(0).material.remove(ColorAttribute.Diffuse);
        }
        
        // The bra parameter colors the body bead node here and, further down, the earring node.
        m.getNode("Body_beed_BezierCurve").parts.get(0).material.set(TextureAttribute.createDiffuse(bra));
        m.getNode("Body_beed_BezierCurve").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // Both eye spheres share the eye texture,
        // curved_lady_black/eyes_DefaultMaterial_BaseColor.jpg.
        m.getNode("Eyes_L_Sphere").parts.get(0).material.set(TextureAttribute.createDiffuse(eye));
        m.getNode("Eyes_L_Sphere").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("Eyes_R_Sphere_002").parts.get(0).material.set(TextureAttribute.createDiffuse(eye));
        m.getNode("Eyes_R_Sphere_002").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // sandal goes on the leg bead node; build fills it with the leg bead image, or with
        // bra_Top_BaseColor.png for curved_red.
        m.getNode("Leg_Beed_BezierCircle_001").parts.get(0).material.set(TextureAttribute.createDiffuse(sandal));
        m.getNode("Leg_Beed_BezierCircle_001").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("ear_ring_Sphere_003").parts.get(0).material.set(TextureAttribute.createDiffuse(bra));
        m.getNode("ear_ring_Sphere_003").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // Body_RetopoFlow_001 takes the mouth texture. It is a different node from
        // Body_RetopoFlow, which takes the skin, and the two ids differ only by the suffix.
        m.getNode("Body_RetopoFlow_001").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("Body_RetopoFlow_001").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}
    
	/**
	 * Retextures the girl_bag model. build maps its variables as follows: shorts becomes jeans,
	 * the boots texture becomes boot and lands on the node shoe, arms.jpg becomes arms and lands
	 * on body, and bracelets.jpg becomes necklace. When a style uses one texture for top and
	 * shorts, the same object reaches both the top and jeans nodes.
	 */
	private Model buildGirlBag(Texture top, Texture jeans, Texture boot, Texture hair, Texture eyes, Texture head, Texture mouth, Texture arms, Texture necklace)
	{
        UBJsonReader loader = new UBJsonReader();
        Model m;
        m = new G3dModelLoader(loader).loadModel(new FileHandle(app.getAssetPath()+"girl_bag/audience.g3db"));
        m.getNode("top").parts.get(0).material.set(TextureAttribute.createDiffuse(top));
        m.getNode("top").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The boot texture goes on the node named shoe; build passes boots2.jpg, boots3.jpg or
        // boots4.jpg depending on the style.
        m.getNode("shoe").parts.get(0).material.set(TextureAttribute.createDiffuse(boot));
        m.getNode("shoe").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("jeans").parts.get(0).material.set(TextureAttribute.createDiffuse(jeans));
        m.getNode("jeans").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("hair").parts.get(0).material.set(TextureAttribute.createDiffuse(hair));
        m.getNode("hair").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("eyes").parts.get(0).material.set(TextureAttribute.createDiffuse(eyes));
        m.getNode("eyes").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // necklace receives bracelets.jpg from build, which travels through its variable named
        // skin.
        m.getNode("necklace").parts.get(0).material.set(TextureAttribute.createDiffuse(necklace));
        m.getNode("necklace").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // head gets girl_bag/head.jpg, an image separate from the arms image on the body node.
        m.getNode("head").parts.get(0).material.set(TextureAttribute.createDiffuse(head));
        m.getNode("head").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // The node body gets the arms texture, not a skin texture; the head texture sits on its
        // own node, head.
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(arms));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}

	/**
	 * Unlike the other builders, this one loads its model from data/ through Gdx.files.internal,
	 * not through app.getAssetPath().
	 */
	private Model buildKenteMan(Texture skin, Texture cloth, Texture mouth)
	{
        UBJsonReader loader = new UBJsonReader();
        Model m;
        // Gdx.files.internal resolves the path as an internal application file, so this model is
        // found without the bridge and the same way for every name and style.
        m = new G3dModelLoader(loader).loadModel(Gdx.files.internal("data/kente_man/kente_man_audience.g3db"));
        // The cloth node takes kente, a one-pixel color or a generic_clothing image, depending on
        // which of the two kente groups in build made the call.
        m.getNode("cloth").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("cloth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        // body gets one of the two skin images in data/kente_man, chosen by the name in build.
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;	    
	}

    /**
     * Retextures one of two agbada models. The name alone picks the file: naija_agbada_short and
     * olu_naija_agbada_short load the short model, and every other name, including the two long
     * ones, loads the long model. The style's _short or _long suffix only affects which textures
     * build loads. Example: style n_gold_long with name naija_agbada_short still gets the short
     * model.
     */
    private Model buildNaijaAgbada(String name, Texture skin, Texture cloth, Texture head, Texture foot, Texture mouth)
    {
        UBJsonReader loader = new UBJsonReader();
        Model m;
        ModelLoader mloader = new G3dModelLoader(loader);
        // Example: name olu_naija_agbada_long fails both tests and loads
        // naija_agbada/naija_agbada_long/audience.g3db.
        if (name.equals("naija_agbada_short") || name.equals("olu_naija_agbada_short"))
            m = mloader.loadModel(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/audience.g3db"));
        else
            m = mloader.loadModel(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/audience.g3db"));
        // foot, which build fills with the trouser texture, goes on trouser; head, the hat
        // texture, goes on hat further down.
        m.getNode("trouser").parts.get(0).material.set(TextureAttribute.createDiffuse(foot));
        m.getNode("trouser").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("body").parts.get(0).material.set(TextureAttribute.createDiffuse(skin));
        m.getNode("body").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("cloth").parts.get(0).material.set(TextureAttribute.createDiffuse(cloth));
        m.getNode("cloth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("hat").parts.get(0).material.set(TextureAttribute.createDiffuse(head));
        m.getNode("hat").parts.get(0).material.remove(ColorAttribute.Diffuse);
        m.getNode("mouth").parts.get(0).material.set(TextureAttribute.createDiffuse(mouth));
        m.getNode("mouth").parts.get(0).material.remove(ColorAttribute.Diffuse);
        return m;
    }
    
    /**
     * Returns a new retextured Model for the given character name and style, or null. The style
     * picks a switch group, which fixes the builder and the clothing; the name then picks the
     * skin, hair or model file inside that group. Example: name naija_agbada_long with style
     * n_purple_long loads 3_purple_cloth, hat and trouser from naija_agbada_long, the
     * nude09_m_30.jpg skin, and the long agbada model.
     */
    public Model build(AppBridge app, String name, String style)
    {
        // Both fields are set before anything is loaded. Every builder except buildKenteMan reads
        // app, and buildCurvedLady also reads style.
        this.app=app;
        this.style=style;
        // Every Exception ends in a null return instead of propagating. That includes a
        // NullPointerException from a null skin, cloth, top or hair, a null style, and any
        // failure from the texture or model loaders.
        Texture tex1 = null, tex2 = null;
        // The catch disposes whichever of tex1 and tex2 was loaded, so a failed call does not keep
        // the mouth texture alive.
        try {
            // Only the mouth texture the style uses is loaded, always from data/: the pink one for
            // singlet and bandana styles, the other one otherwise. RGB565 stores a pixel in 16 bits
            // (5 red, 6 green, 5 blue) with no alpha channel, so any transparency in the source
            // images is lost.
            if (style.startsWith("black_singlet") || style.startsWith("black_bandana"))
                tex2 = new Texture(Gdx.files.internal("data/mouth_pink.png"), Pixmap.Format.RGB565,true);
            else
                tex1 = new Texture(Gdx.files.internal("data/mouth.png"), Pixmap.Format.RGB565,true);
            // The true constructor argument makes libGDX generate mipmaps, which the MipMap
            // minifying filter samples; libGDX's MipMap value is trilinear filtering across those
            // levels. Linear smooths magnification. Every texture in this method is built with
            // that argument.
            if (tex1 != null) tex1.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
            if (tex2 != null) tex2.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
            // Exactly one of mouth and mouth2 is non-null from here on. The singlet and bandana
            // groups pass mouth2 and all other groups pass mouth, which matches the prefix test
            // that chose which one to load.
            Texture mouth=tex1;
            Texture mouth2=tex2;
            // These locals are shared by all groups and reused for unrelated images. hair holds
            // the clothing in the black male group and a bead image in the curved group, head
            // holds a shoe image in the duuku group, and skin holds bracelets in the girl bag
            // group. Read each group's builder call to see which node a variable ends up on. The
            // switch compares the style with each label exactly and with case.
            Texture cloth, shoe, shoe2, sneakers, head, skin, hair, eye, eye2, cloth3, hair2, shorts, top, eyebrow;

            //Avatar styles
            switch (style) {

                // This group loads everything from data/ through Gdx.files.internal, including the
                // model in buildKenteMan, so it never calls app.getAssetPath(). Only
                // "black_in_cloth" and "olu_in_cloth" have a skin. Any other name leaves skin
                // null, the next line throws, and build returns null.
                case "kente" :
                case "kente_four" :
                case "cloth_black" :
                case "cloth_white" :
                    if (name.equals("black_in_cloth"))
                        skin = new Texture(Gdx.files.internal("data/kente_man/nude09_m_30.jpg"),Pixmap.Format.RGB565,true);
                    else if (name.equals("olu_in_cloth"))
                        skin = new Texture(Gdx.files.internal("data/kente_man/oldman_nude09_m_30.jpg"),Pixmap.Format.RGB565,true);
                    else
                        skin = null;
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // The style decides the cloth. cloth_black and cloth_white use one-pixel
                    // images: every texture coordinate samples the same single texel, so the whole
                    // node shows one flat color. The two kente styles build the path from the
                    // style itself; for example kente_four gives data/kente_man/kente_four.png.
                    if (style.equals("cloth_black"))
                        cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("cloth_white"))
                        cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else
                        cloth = new Texture(Gdx.files.internal("data/kente_man/"+style+".png"),Pixmap.Format.RGB565,true);
                    // The cloth is loaded only after the skin check has passed, so an unknown name
                    // throws before any cloth texture exists; the catch then disposes the mouth
                    // texture.
                    cloth.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // skin goes on the body node and cloth on the cloth node. mouth is tex1, since
                    // no style of this group starts with black_singlet or black_bandana.
                    return buildKenteMan(skin, cloth, mouth);

                // The model and the name rule for skin are the same as in the group above. The
                // cloth, however, comes from generic_clothing through app.getAssetPath().
                case "white_kente" :
                case "kente_three" :
                case "kente_five" :
                case "kente_six" :
                case "kente_seven" :
                case "kente_eight" :
                case "kente_nine" :
                case "kente_ten" :
                case "cloth_pink" :
                case "cloth_green" :
                case "cloth_red" :
                case "cloth_kaftan1" :
                case "p_blue" :
                case "p_green" :
                case "p_yellow" :
                case "p_pink" :
                    if (name.equals("black_in_cloth"))
                        skin = new Texture(Gdx.files.internal("data/kente_man/nude09_m_30.jpg"),Pixmap.Format.RGB565,true);
                    else if (name.equals("olu_in_cloth"))
                        skin = new Texture(Gdx.files.internal("data/kente_man/oldman_nude09_m_30.jpg"),Pixmap.Format.RGB565,true);
                    else
                        skin = null;
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // Most styles here map to generic_clothing/<style>.png; for example
                    // kente_seven gives generic_clothing/kente_seven.png and white_kente gives
                    // generic_clothing/white_kente.png. Only the six styles tested below use a
                    // file with another name, and the four p_ styles use the jpg images named
                    // after hair colors.
                    String clothFile;
                    if (style.equals("cloth_red"))
                        clothFile = "beed_Beed_BaseColor.png";
                    else if (style.equals("cloth_kaftan1"))
                        clothFile = "kaftan1.png";
                    else if (style.equals("p_blue"))
                        clothFile = "blue_hair.jpg";
                    else if (style.equals("p_green"))
                        clothFile = "green_hair.jpg";
                    else if (style.equals("p_yellow"))
                        clothFile = "yellow_hair.jpg";
                    else if (style.equals("p_pink"))
                        clothFile = "pink_hair.jpg";
                    else
                        clothFile = style+".png";
                    // Unlike the group above, this texture comes from the bridge's asset path.
                    // With a style of this group the skin still comes from data/kente_man while
                    // the cloth does not.
                    cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/"+clothFile),Pixmap.Format.RGB565,true);
                    cloth.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // Ends in the same buildKenteMan call as the first kente group, so both groups
                    // produce the same model and differ only in where the cloth image is read
                    // from.
                    return buildKenteMan(skin, cloth, mouth);

                case "kaftan3" :
                case "kaftan1" :
                case "kaftan2" :
                case "kaftan4" :
                case "original" :
                case "green_top" :
                case "red_pant" :
                case "orange_top" :
                case "plain_blue" :
                case "black_male_black" :
                case "black_male_white" :
                case "b_p_blue" :
                case "b_p_yellow" :
                case "b_p_green" :
                case "b_p_pink" :
                    // black_male_talk always uses black_male/black_male.png. Every other name is
                    // used as the file stem, so a name N reads black_male/N.png, and a name with
                    // no such file makes the Texture constructor throw, which ends in null.
                    if(name.equals("black_male_talk"))
                    	skin = new Texture(new FileHandle(app.getAssetPath()+"black_male/black_male.png"),Pixmap.Format.RGB565,true);
                    else
                    	skin = new Texture(new FileHandle(app.getAssetPath()+"black_male/"+name+".png"),Pixmap.Format.RGB565,true);
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // hair carries the clothing image in this group; buildBlackMale receives it as
                    // its cloth parameter. kaftan1 and kaftan2 read generic_clothing, the b_p_
                    // styles read the colored hair jpgs, and plain_blue and original read
                    // black_male/<style>.jpg. The rest, for example kaftan3 or green_top, fall
                    // through to black_male/<style>.png.
                    if (style.equals("kaftan1") || style.equals("kaftan2"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/"+style+".png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_male_black"))
                        hair = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_male_white"))
                        hair = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("b_p_blue"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("b_p_green"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("b_p_yellow"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("b_p_pink"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("plain_blue") || style.equals("original"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"black_male/"+style+".jpg"),Pixmap.Format.RGB565,true);
                    else
                        hair = new Texture(new FileHandle(app.getAssetPath()+"black_male/"+style+".png"),Pixmap.Format.RGB565,true);
                    hair.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // eye.png goes on the eyes node, whose id is the same in both black_male model
                    // files.
                    eye = new Texture(new FileHandle(app.getAssetPath()+"black_male/eye.png"),Pixmap.Format.RGB565,true);
                    eye.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    eye2 = new Texture(new FileHandle(app.getAssetPath()+"black_male/brow.png"),Pixmap.Format.RGB565,true);
                    eye2.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // shoe is used twice by buildBlackMale: as the texture the loader's provider
                    // returns for every file the model names, and as the texture on the shoe node.
                    shoe = new Texture(new FileHandle(app.getAssetPath()+"black_male/shoes03_diffuse.png"),Pixmap.Format.RGB565,true);
                    shoe.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // Argument order: skin to skin, hair to cloth, eye to eyes, shoe to shoe, and
                    // mouth, which is tex1, to mouth. name is passed so that the builder can pick
                    // the talking model and its node ids.
                    return buildBlackMale(name,skin, hair, eye, shoe, mouth);

                case "curved_blue" :
                case "curved_kente_one" :
                case "curved_kente_two" :
                case "curved_kente_three" :
                case "curved_pink" :
                case "curved_green" :
                case "curved_kente_four" :
                case "curved_kente_five" :
                case "curved_kente_six" :
                case "curved_kente_seven" :
                case "curved_kente_eight" :
                case "curved_kente_nine" :
                case "curved_kente_ten" :
                case "curved_red" :
                case "curved_kaftan1" :
                case "curved_kaftan2" :
                case "c_p_blue" :
                case "c_p_green" :
                case "c_p_yellow" :
                case "c_p_pink" :
                case "curved_black" :
                case "curved_white" :
                    // Only four names get a skin: curved_lady takes the base skin image, and
                    // curved_lady_green, curved_lady_pink and curved_lady_yellow take the matching
                    // colored one. Any other name leaves skin null, and the setFilter call after
                    // the chain throws.
                    if(name.equals("curved_lady"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor.jpg"),Pixmap.Format.RGB565,true);
                    else if(name.equals("curved_lady_green"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor_green.jpg"),Pixmap.Format.RGB565,true);
                    else if(name.equals("curved_lady_pink"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor_pink.jpg"),Pixmap.Format.RGB565,true);
                    else if(name.equals("curved_lady_yellow"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor_yellow.jpg"),Pixmap.Format.RGB565,true);
                    else if(name.equals("curved_lady"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor.jpg"),Pixmap.Format.RGB565,true);
                    else if(name.equals("curved_lady_green"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor_green.jpg"),Pixmap.Format.RGB565,true);
                    else if(name.equals("curved_lady_pink"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor_pink.jpg"),Pixmap.Format.RGB565,true);
                    else if(name.equals("curved_lady_yellow"))
                        skin = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/Base_mase_Skin_BaseColor_yellow.jpg"),Pixmap.Format.RGB565,true);
                    else
                        skin = null;
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // eye here is the one-pixel black texture; the builder call hands it to the
                    // brow parameter, so the brows are drawn plain black.
                    eye = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    eye.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // Every style label of this group has its own branch, so the final else is not
                    // reached from this switch. curved_kente_one and curved_kente_four read from
                    // data/kente_man and curved_black and curved_white read the one-pixel images,
                    // all through Gdx.files.internal; the rest read the bridge's asset path.
                    if (style.equals("curved_blue"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/bra_Top_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_one"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/kente_man/kente.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_two"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/white_kente.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_three"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_three.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_pink"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_pink.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_green"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_green.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_four"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_five"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_five.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_six"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_six.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_seven"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_seven.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_eight"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_eight.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_nine"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_nine.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_ten"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_ten.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_red"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/beed_Beed_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kaftan1"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kaftan2"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_black"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_white"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("c_p_blue"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("c_p_pink"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("c_p_green"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("c_p_yellow"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else
                    {
                        cloth = null;
                    }
                    cloth.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // curved_red already uses the bead image as its clothing, so its bead and leg
                    // nodes both get bra_Top_BaseColor.png instead. That file is loaded twice,
                    // giving two separate Texture objects with the same pixels. Every other style
                    // gets beed_Beed_BaseColor.png for the beads and the leg bead image for the
                    // legs.
                    if (style.equals("curved_red"))
                    {
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/bra_Top_BaseColor.png"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/bra_Top_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else
                    {
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/beed_Beed_BaseColor.png"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/leg beed_DefaultMaterial_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    hair.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    cloth3.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // eye2 holds the eye image; the builder puts this one object on both eye
                    // spheres.
                    eye2 = new Texture(new FileHandle(app.getAssetPath()+"curved_lady_black/eyes_DefaultMaterial_BaseColor.jpg"),Pixmap.Format.RGB565,true);
                    eye2.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // Argument order: skin to skin, eye (the black pixel) to brow, cloth to cloth,
                    // hair to bra, eye2 to eye, cloth3 to sandal and mouth to mouth.
                    return buildCurvedLady(skin, eye, cloth, hair, eye2,cloth3, mouth);

                case "n_green_short" :
                case "n_green_brown_short" :
                case "n_yellow_short" :
                case "n_cream_short" :
                case "n_gold_short" :
                case "n_brown_short" :
                case "n_brightred_short" :
                case "n_purple_short" :
                case "n_brightpink_short" :
                case "n_white_short" :
                case "n_short_kente" :
                case "n_short_red" :
                case "n_short_kente_three" :
                case "n_short_pink" :
                case "n_short_cloth_green" :
                case "n_green_long" :
                case "n_white_long" :
                case "n_long_kente" :
                case "n_long_kente_three" :
                case "n_long_green" :
                case "n_long_pink" :
                case "n_gold_long" :
                case "n_brown_long" :
                case "n_brightred_long" :
                case "n_purple_long" :
                case "n_brightpink_long" :
                case "n_long_red" :
                case "n_long_kente_four" :
                case "n_short_kente_four" :
                case "n_long_kente_five" :
                case "n_long_kente_six" :
                case "n_long_kente_eight" :
                case "n_long_kente_nine" :
                case "n_short_kente_five" :
                case "n_short_kente_six" :
                case "n_short_kente_eight" :
                case "n_short_kente_nine" :
                case "n_short_red_two" :
                case "n_long_red_two" :
                case "n_short_blue" :
                case "n_long_blue" :
                case "n_short_kaftan1" :
                case "n_long_kaftan1" :
                case "n_short_kaftan2" :
                case "n_long_kaftan2" :
                case "n_short_black" :
                case "n_long_black" :
                case "n_short_white" :
                case "n_long_white" :
                case "al_p_blue" :
                case "al_p_green" :
                case "al_p_yellow" :
                case "al_p_pink" :
                case "a_p_blue" :
                case "a_p_green" :
                case "a_p_yellow" :
                case "a_p_pink" :
                    // Short and long names share skins. naija_agbada_short and naija_agbada_long
                    // use nude09_m_30.jpg, and the two olu_ names use oldman_nude09_m_30.jpg, both
                    // from data/kente_man. Any other name leaves skin null and the next line
                    // throws.
                    if (name.equals("naija_agbada_short") || name.equals("naija_agbada_long"))
                        skin = new Texture(Gdx.files.internal("data/kente_man/nude09_m_30.jpg"),Pixmap.Format.RGB565,true);
                    else if (name.equals("olu_naija_agbada_short") || name.equals("olu_naija_agbada_long"))
                        skin = new Texture(Gdx.files.internal("data/kente_man/oldman_nude09_m_30.jpg"),Pixmap.Format.RGB565,true);
                    else
                        skin = null;
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // hat and trouser picked at random; full outfits below replace them
                    int random=new Random().nextInt(3);
                    // nextInt(3) yields 0, 1 or 2, and each value gives a fixed hat and trouser
                    // pair. 0 gives the yellow pair from the short folder, 1 the white hat with
                    // the green trouser from the long folder, and 2 the red hat from the short
                    // folder with the white trouser from the long folder.
                    if (random==0)
                    {
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/1_yellow_hat.png"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/1_yellow_trouser.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (random==1)
                    {
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/2_green_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else
                    {
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/2_red_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    // The two picks are kept by reference, so the code after the chain can tell
                    // whether a style replaced them.
                    Texture randomHead = head, randomTrouser = cloth3;

                    // Styles fall into three kinds. Full outfits, such as n_cream_short, set
                    // cloth, head and cloth3. Cloth-only styles, such as n_short_kente or
                    // n_long_kaftan1, set cloth and keep the random hat and trouser. The black,
                    // white and colored p styles set all three to one Texture object, so agbada,
                    // hat and trouser show the same image.
                    if (style.equals("n_green_short") || style.equals("n_green_long"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/2_green_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/2_green_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/2_green_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_green_brown_short"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/1_green_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/1_yellow_hat.png"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/1_yellow_trouser.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_yellow_short"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/2_yellow_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/2_red_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/2_red_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_cream_short"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/3_cream_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/3_cream_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/3_cream_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_gold_short") || style.equals("n_gold_long"))
                    {
                        // n_gold_long reads all three images from naija_agbada_short, just as
                        // n_gold_short does. The folder only locates the images; the model file is
                        // still chosen by the name.
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/4_gold_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/4_gold_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/4_gold_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_brown_short") || style.equals("n_brown_long"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/4_brown_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/4_brown_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/4_brown_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_brightred_short") || style.equals("n_brightred_long"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/5_red_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/5_red_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/5_red_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_purple_short") || style.equals("n_purple_long"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/3_purple_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/3_purple_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/3_purple_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_brightpink_short") || style.equals("n_brightpink_long"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/5_pink_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/5_pink_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/5_pink_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_white_short") || style.equals("n_white_long"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_cloth.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_hat.jpg"),Pixmap.Format.RGB565,true);
                        cloth3 = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_trouser.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kente") || style.equals("n_long_kente"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/kente_man/kente.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_red") || style.equals("n_long_red"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/leg beed_DefaultMaterial_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kente_three") || style.equals("n_long_kente_three"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_three.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_pink") || style.equals("n_long_pink"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_pink.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_cloth_green") || style.equals("n_long_green"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_green.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kente_four") || style.equals("n_long_kente_four"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kente_five") || style.equals("n_long_kente_five"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_five.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kente_six") || style.equals("n_long_kente_six"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_six.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kente_eight") || style.equals("n_long_kente_eight"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_eight.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kente_nine") || style.equals("n_long_kente_nine"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_nine.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("curved_kente_ten"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_ten.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_red_two") || style.equals("n_long_red_two"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/beed_Beed_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_blue") || style.equals("n_long_blue"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/bra_Top_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kaftan1") || style.equals("n_long_kaftan1"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_kaftan2") || style.equals("n_long_kaftan2"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("n_short_black") || style.equals("n_long_black"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                        // Since head and cloth3 now hold a different object from the random picks,
                        // both picks are disposed below.
                        head = cloth;
                        cloth3 = head;
                    }
                    else if (style.equals("n_short_white") || style.equals("n_long_white"))
                    {
                        cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                        head = cloth;
                        cloth3 = head;
                    }
                    else if (style.equals("a_p_blue") || style.equals("al_p_blue"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                        head = cloth;
                        cloth3 = head;
                    }
                    else if (style.equals("a_p_green") || style.equals("al_p_green"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                        head = cloth;
                        cloth3 = head;
                    }
                    else if (style.equals("a_p_yellow") || style.equals("al_p_yellow"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                        head = cloth;
                        cloth3 = head;
                    }
                    else if (style.equals("a_p_pink") || style.equals("al_p_pink"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                        head = cloth;
                        cloth3 = head;
                    }
                    else cloth=null;
                    // The comparison is by reference, not by file: a random pick is disposed only
                    // when the chain put a new Texture object in its variable. Example:
                    // n_yellow_short replaces head and cloth3 with the red pair, so both picks are
                    // disposed. n_green_brown_short with random 0 loads the same yellow files
                    // again and still disposes both picks, while n_short_pink keeps them.
                    if (head != randomHead) randomHead.dispose();
                    if (cloth3 != randomTrouser) randomTrouser.dispose();

                    // The disposal above touches only textures no longer held by cloth, head or
                    // cloth3, so every texture filtered here is still live. When cloth, head and
                    // cloth3 are one object, it is filtered three times with the same values.
                    cloth.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    head.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    cloth3.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // Argument order: skin to skin, cloth to cloth, head to hat, and cloth3 to
                    // foot, which goes on trouser. name tells the builder which model file to
                    // load.
                    return buildNaijaAgbada(name, skin, cloth, head, cloth3, mouth);

                // The four ad_p_ labels have no body of their own and fall through, across the
                // blank line, to the duuku group below. Their colored images are picked near the
                // end of the cloth chain.
                case "ad_p_green" :
                case "ad_p_blue" :
                case "ad_p_yellow" :
                case "ad_p_pink" :

                case "duuku_green_agbada" :
                case "duuku_white_agbada" :
                case "duuku_cloth_red" :
                case "duuku_cloth_black" :
                case "duuku_cloth_white" :
                case "duuku_agbada_gold" :
                case "duuku_agbada_red" :
                case "duuku_cloth_pink" :
                case "duuku_cloth_green" :
                case "duuku_white_kente" :
                case "duuku_kente_three" :
                case "duuku_cloth_kaftan1" :
                case "duuku_cloth_kaftan2" :
                case "duuku_kente" :
                case "duuku_kente_four" :
                case "duuku_kente_five" :
                case "duuku_kente_six" :
                case "duuku_kente_seven" :
                case "duuku_kente_eight" :
                case "duuku_kente_nine" :
                case "duuku_kente_ten" :
                case "duuku_orange" :
                case "duuku_summer" :
                case "duuku_casual" :
                case "duuku_blue" :
                case "african_duuku_purple" :
                    // cloth is the dress texture. The four styles with their own dress images,
                    // african_duuku_purple, duuku_casual, duuku_summer and duuku_orange, are
                    // tested first and read dress.png to dress4.png from african_duuku. The other
                    // styles use images from generic_clothing, naija_agbada or data/.
                    if (style.equals("african_duuku_purple"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/dress.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_casual"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/dress4.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_summer"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/dress3.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_orange"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/dress2.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_cloth_kaftan1"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_cloth_kaftan2"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_blue"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/wrapper_wrapper_BaseColor.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente"))
                        cloth = new Texture(Gdx.files.internal("data/kente_man/kente.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_four"))
                        cloth = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_white_kente"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/white_kente.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_three"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_three.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_five"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_five.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_six"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_six.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_seven"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_seven.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_eight"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_eight.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_nine"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_nine.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_kente_ten"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_ten.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_cloth_pink"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_pink.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_cloth_green"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_green.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_green_agbada"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/2_green_cloth.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_white_agbada"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_cloth.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_cloth_red"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/beed_Beed_BaseColor.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_cloth_black"))
                        cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_cloth_white"))
                        cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_agbada_gold"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/4_gold_cloth.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_agbada_red"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/5_red_cloth.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_casual"))
                        cloth = new Texture(Gdx.files.internal("data/dress4.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_summer"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/dress3.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("duuku_orange"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/dress2.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("ad_p_blue"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("ad_p_green"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("ad_p_yellow"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("ad_p_pink"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    else
                        cloth = null;
                    // Every label of this group has a branch above, so cloth is set whenever this
                    // point is reached from the switch.
                    cloth.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // head starts as the default shoe image. Despite the variable's name, it is
                    // passed to buildDuuku as its shoe parameter.
                    head = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/shoe.jpg"),Pixmap.Format.RGB565,true);
                    // Kept by reference, so the default can be disposed when a style swaps in its
                    // own shoe.
                    Texture defaultShoe = head;

                    // Four styles bring their own hair image, and three of them, duuku_casual,
                    // duuku_orange and duuku_summer, also bring a matching shoe. For all other
                    // styles hair becomes the cloth Texture itself, so the hat node shows the
                    // dress image.
                    if (style.equals("african_duuku_purple"))
                    {
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/hair.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("duuku_casual"))
                    {
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/hair4.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/shoe4.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("duuku_orange"))
                    {
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/hair2.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/shoe2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("duuku_summer"))
                    {
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/hair3.jpg"),Pixmap.Format.RGB565,true);
                        head = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/shoe3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else
                    {
                        hair=cloth;
                    }
                    // Example: duuku_summer replaces head with shoe3.jpg, so the default shoe.jpg
                    // is disposed. african_duuku_purple keeps head as the default, so nothing is
                    // disposed.
                    if (head != defaultShoe) defaultShoe.dispose();
                    hair.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // The remaining images are the same for every duuku style: iris, earring,
                    // face, lower skin and hands, all from african_duuku.
                    eye = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/iris.jpg"),Pixmap.Format.RGB565,true);
                    eye.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    eye2 = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/earring.jpg"),Pixmap.Format.RGB565,true);
                    eye2.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // head is filtered only here, after the disposal check, so the texture that is
                    // kept gets the filter and the disposed default never does.
                    head.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    skin = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/face.jpg"),Pixmap.Format.RGB565,true);
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    hair2 = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/lowerskin.jpg"),Pixmap.Format.RGB565,true);
                    hair2.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    sneakers = new Texture(new FileHandle(app.getAssetPath()+"african_duuku/hands.jpg"),Pixmap.Format.RGB565,true);
                    sneakers.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);

                    // Argument order: hair to hair (the hat node), eye to eyes, eye2 to earring,
                    // cloth to cloth, head to shoe, skin (face.jpg) to head, hair2 (lowerskin.jpg)
                    // to foot, sneakers (hands.jpg) to hands and mouth to mouth.
                    return buildDuuku(hair,eye, eye2,cloth,head,skin,hair2,sneakers, mouth);

                // The four stylist_top labels fall through, across the blank line, into the same
                // body as the labels below.
                case "stylist_top1" :
                case "stylist_top2" :
                case "stylist_top3" :
                case "stylist_top4" :

                case "stylist_cloth_kaftan1" :
                case "stylist_cloth_kaftan2" :
                case "stylist_blue" :
                case "stylist_kente" :
                case "stylist_kente_four" :
                case "stylist_white_kente" :
                case "stylist_kente_three" :
                case "stylist_kente_five" :
                case "stylist_kente_six" :
                case "stylist_kente_seven" :
                case "stylist_kente_eight" :
                case "stylist_kente_nine" :
                case "stylist_kente_ten" :
                case "stylist_cloth_pink" :
                case "stylist_cloth_green" :
                case "stylist_green_agbada" :
                case "stylist_white_agbada" :
                case "stylist_cloth_red" :
                case "stylist_cloth_black" :
                case "stylist_cloth_white" :
                case "stylist_agbada_gold" :
                case "stylist_agbada_red" :
                case "s_p_blue" :
                case "s_p_green" :
                case "s_p_yellow" :
                case "s_p_pink" :
                    // shorts and sneakers start with the group defaults. Styles that bring their
                    // own lower-body or shoe image replace them in the chain below.
                    shorts = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/short.png"),Pixmap.Format.RGB565,true);
                    sneakers = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/sneakers.png"),Pixmap.Format.RGB565,true);
                    // References to the two defaults, compared after the chain to decide which of
                    // them to dispose.
                    Texture defaultShorts = shorts, defaultSneakers = sneakers;
                    // Every style sets top. stylist_top2 to stylist_top4 also replace shorts and
                    // sneakers with numbered images. stylist_cloth_black, stylist_cloth_white,
                    // s_p_blue, s_p_green and s_p_yellow replace only shorts, with a jeans image.
                    // s_p_pink and all other styles keep both defaults.
                    if (style.equals("stylist_top1"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/top.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_top2"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/top2.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/short2.png"),Pixmap.Format.RGB565,true);
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/sneakers2.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_top3"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/top3.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/short3.png"),Pixmap.Format.RGB565,true);
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/sneakers3.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_top4"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/top4.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/short4.png"),Pixmap.Format.RGB565,true);
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/sneakers4.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_cloth_kaftan1"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_cloth_kaftan2"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_blue"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/wrapper_wrapper_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente"))
                    {
                        top = new Texture(Gdx.files.internal("data/kente_man/kente.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_four"))
                    {
                        top = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_white_kente"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/white_kente.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_three"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_three.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_five"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_five.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_six"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_six.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_seven"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_seven.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_eight"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_eight.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_nine"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_nine.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_kente_ten"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_ten.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_cloth_pink"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_pink.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_cloth_green"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_green.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_green_agbada"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/2_green_cloth.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_white_agbada"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_cloth.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_cloth_red"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/beed_Beed_BaseColor.png"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_cloth_black"))
                    {
                        top = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_cloth_white"))
                    {
                        top = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_agbada_gold"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/4_gold_cloth.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_agbada_red"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/5_red_cloth.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("s_p_blue"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("s_p_green"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("s_p_yellow"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("s_p_pink"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_agbada_gold"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/4_gold_cloth.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("stylist_agbada_red"))
                    {
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/5_red_cloth.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else
                    {
                        top = null;
                    }
                    // Example: stylist_top3 replaces both, so short.png and sneakers.png are
                    // disposed. s_p_blue replaces only shorts, so just short.png is disposed, and
                    // stylist_kente keeps both.
                    if (shorts != defaultShorts) defaultShorts.dispose();
                    if (sneakers != defaultSneakers) defaultSneakers.dispose();
                    top.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    eyebrow  = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/eyebrow.png"),Pixmap.Format.RGB565,true);
                    eyebrow.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // shorts is filtered only after the disposal check, and sneakers later on, so
                    // neither disposed default ever gets a filter call.
                    shorts.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // In this group the name picks only the hair image: african_stylist,
                    // african_stylist_green, african_stylist_yellow or african_stylist_pink. Any
                    // other name leaves hair null and the next line throws.
                    if (name.equals("african_stylist"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/hair.png"),Pixmap.Format.RGB565,true);
                    else if (name.equals("african_stylist_green"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/green_hair.png"),Pixmap.Format.RGB565,true);
                    else if (name.equals("african_stylist_yellow"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/yellow_hair.png"),Pixmap.Format.RGB565,true);
                    else if (name.equals("african_stylist_pink"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/pink_hair.png"),Pixmap.Format.RGB565,true);
                    else
                        hair = null;
                    hair.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // The eye, skin and eyebrow images are fixed for this group, so every stylist
                    // style differs only in top, shorts, sneakers and the name's hair.
                    eye = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/green_eye.png"),Pixmap.Format.RGB565,true);
                    eye.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    sneakers.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    skin = new Texture(new FileHandle(app.getAssetPath()+"african_stylist/skin.png"),Pixmap.Format.RGB565,true);
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // Argument order: shorts to short1, which goes on jeans; skin to skin; top to
                    // top; sneakers to shoe, which goes on the sneakers node; hair, eye and
                    // eyebrow to their own nodes; and mouth to mouth.
                    return buildStylist(shorts,skin, top, sneakers,hair , eye, eyebrow, mouth);

                case "bag_one" :
                case "bag_two" :
                case "bag_three" :
                case "bag_blue" :
                case "bag_yellow" :
                case "bag_green" :
                case "bag_pink" :
                case "bag_kaftan1" :
                case "bag_kaftan2" :
                case "bag_cloth_pink" :
                case "bag_cloth_green" :
                case "bag_agbada_gold" :
                case "bag_agbada_red" :
                case "bag_green_agbada" :
                case "bag_white_agbada" :
                case "bag_blue_wrapper" :
                case "bag_kente" :
                case "bag_kente_four" :
                case "bag_white_kente" :
                case "bag_kente_three" :
                case "bag_kente_five" :
                case "bag_kente_six" :
                case "bag_kente_seven" :
                case "bag_kente_eight" :
                case "bag_kente_nine" :
                case "bag_kente_ten" :
                case "bag_red" :
                case "bag_black" :
                case "bag_white" :
                    // hair starts as the default girl_bag/hair.jpg and is replaced only for the
                    // four colored names tested after the style chain.
                    hair = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/hair.jpg"),Pixmap.Format.RGB565,true);
                    Texture defaultHair = hair;
                    // sneakers holds the boots texture in this group; it starts as boots2.jpg.
                    sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                    Texture defaultBoots = sneakers;
                    // Every style label has its own branch that sets sneakers, top and shorts, so
                    // the final else is not reached from this switch. Several branches load
                    // boots2.jpg again, and that is a new Texture object, so the comparison below
                    // still disposes the first one. Example: bag_one loads boots2.jpg, shirts2.jpg
                    // and pants2.jpg, and the default boots2.jpg is disposed.
                    if (style.equals("bag_three"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots4.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/shirts4.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/pants4.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_two"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/shirts3.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/pants3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_one"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/shirts2.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/pants2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_blue"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_yellow"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_green"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_pink"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_cloth_pink"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots4.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_pink.png"),Pixmap.Format.RGB565,true);
                        // One Texture object serves both the top and jeans nodes, so they show the
                        // same image; the same pattern appears in the other branches that set
                        // shorts to top.
                        shorts = top;
                    }
                    else if (style.equals("bag_cloth_green"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/cloth_green.png"),Pixmap.Format.RGB565,true);
                        shorts = top;
                    }
                    else if (style.equals("bag_kaftan1"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots4.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                        shorts = top;
                    }
                    else if (style.equals("bag_kaftan2"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                        shorts = top;
                    }
                    else if (style.equals("bag_agbada_gold"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_short/4_gold_cloth.jpg"),Pixmap.Format.RGB565,true);
                        shorts = top;
                    }
                    else if (style.equals("bag_agbada_red"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/5_red_cloth.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_blue_wrapper"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots4.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/wrapper_wrapper_BaseColor.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_green_agbada"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots4.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/2_green_cloth.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_white_agbada"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"naija_agbada/naija_agbada_long/1_white_cloth.jpg"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(Gdx.files.internal("data/kente_man/kente.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_four"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(Gdx.files.internal("data/kente_man/kente_four.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_white_kente"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/white_kente.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_three"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_three.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_five"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots4.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_five.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/black_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_six"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_six.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_seven"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_seven.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_eight"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_eight.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_nine"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_nine.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_kente_ten"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kente_ten.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_red"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/beed_Beed_BaseColor.png"),Pixmap.Format.RGB565,true);
                        shorts = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_jeans3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("bag_black"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots3.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                        shorts = top;
                    }
                    else if (style.equals("bag_white"))
                    {
                        sneakers = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/boots2.jpg"),Pixmap.Format.RGB565,true);
                        top = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                        shorts = top;
                    }
                    else
                    {
                        top = null;
                        shorts = null;
                    }
                    // Four names swap in a colored hair image from generic_clothing; any other
                    // name keeps the default girl_bag/hair.jpg.
                    if (name.equals("girl_bag_blue"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (name.equals("girl_bag_pink"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (name.equals("girl_bag_yellow"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (name.equals("girl_bag_green"))
                        hair = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                    // Example: name girl_bag_pink with style bag_black disposes the default hair
                    // and also the default boots2.jpg, since bag_black loads boots3.jpg.
                    if (hair != defaultHair) defaultHair.dispose();
                    if (sneakers != defaultBoots) defaultBoots.dispose();
                    // When top and shorts are one object, it is filtered twice with the same
                    // values.
                    shorts.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    top.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    sneakers.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    hair.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // The eyes, head, arms and bracelets images are fixed for this group, so the
                    // name only changes the hair and the style only the clothing and boots.
                    eye = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/eyes.jpg"),Pixmap.Format.RGB565,true);
                    eye.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    head = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/head.jpg"),Pixmap.Format.RGB565,true);
                    head.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    eye2 = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/arms.jpg"),Pixmap.Format.RGB565,true);
                    eye2.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    skin = new Texture(new FileHandle(app.getAssetPath()+"girl_bag/bracelets.jpg"),Pixmap.Format.RGB565,true);
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);

                    // Argument order: top to top, shorts to jeans, sneakers to boot (node shoe),
                    // hair to hair, eye to eyes, head to head, mouth to mouth, eye2 (arms.jpg) to
                    // arms (node body) and skin (bracelets.jpg) to necklace.
                    return buildGirlBag(top, shorts, sneakers,hair , eye, head, mouth,eye2, skin);

                case "black_singlet_one" :
                case "black_singlet_two" :
                case "black_singlet_three":
                    final Texture main;
                    // Each label picks its own numbered image; for example black_singlet_two reads
                    // black_singlet/main2.jpg. The chain tests every label, so main is never null
                    // when reached from this switch.
                    if (style.equals("black_singlet_one"))
                        main = new Texture(new FileHandle(app.getAssetPath()+"black_singlet/main1.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_singlet_two"))
                        main = new Texture(new FileHandle(app.getAssetPath()+"black_singlet/main2.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_singlet_three"))
                        main = new Texture(new FileHandle(app.getAssetPath()+"black_singlet/main3.jpg"),Pixmap.Format.RGB565,true);
                    else
                        main=null;

                    // main is passed as the skin parameter and covers the Body node; mouth2 is
                    // mouth_pink.png, the one loaded for black_singlet styles. main gets no
                    // setFilter call here, so it keeps Texture's default filters.
                    return buildBlackSinglet(main, mouth2);

                case "black_suit_one" :
                case "black_suit_two" :
                case "black_suit_three":
                case "black_suit_four":
                case "black_suit_five":
                case "black_suit_six":
                    final Texture body;
                    // contains works like equals here, because no label of this group contains
                    // another label's number word. Example: black_suit_five reads
                    // black_suit/5.jpg.
                    if (style.contains("black_suit_one"))
                        body = new Texture(new FileHandle(app.getAssetPath()+"black_suit/1.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_suit_two"))
                        body = new Texture(new FileHandle(app.getAssetPath()+"black_suit/2.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_suit_three"))
                        body = new Texture(new FileHandle(app.getAssetPath()+"black_suit/3.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_suit_four"))
                        body = new Texture(new FileHandle(app.getAssetPath()+"black_suit/4.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_suit_five"))
                        body = new Texture(new FileHandle(app.getAssetPath()+"black_suit/5.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_suit_six"))
                        body = new Texture(new FileHandle(app.getAssetPath()+"black_suit/6.jpg"),Pixmap.Format.RGB565,true);
                    else
                        body=null;

                    // body goes on the node main and mouth, which is tex1, on mouth. Like the
                    // singlet image, body gets no filter call here.
                    return buildBlackSuit(body, mouth);

                case "af_american_one" :
                case "af_american_two" :
                case "af_american_three" :
                case "af_american_four" :
                case "af_american_black" :
                case "af_american_white" :
                case "af_american_kaftan1" :
                case "af_american_kaftan2" :
                case "af_american_p_blue" :
                case "af_american_p_green" :
                case "af_american_p_yellow" :
                case "af_american_p_pink" :
                    // The skin, eye, afro hair and shoe images are the same for every style of
                    // this group, and eye2 is the one-pixel black image that becomes the brow.
                    // None of the textures loaded in this group get a setFilter call.
                    skin = new Texture(new FileHandle(app.getAssetPath()+"african_american/skin.jpg"),Pixmap.Format.RGB565,true);
                    eye = new Texture(new FileHandle(app.getAssetPath()+"african_american/eye.png"),Pixmap.Format.RGB565,true);
                    hair = new Texture(new FileHandle(app.getAssetPath()+"african_american/afro.png"),Pixmap.Format.RGB565,true);
                    shoe = new Texture(new FileHandle(app.getAssetPath()+"african_american/shoe.png"),Pixmap.Format.RGB565,true);
                    eye2 = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    // The tests run in order: the four numbered styles, then kaftan1 and kaftan2
                    // by substring, then the suffixes. Example: af_american_p_yellow fails every
                    // earlier test and matches endsWith("p_yellow"), reading
                    // generic_clothing/yellow_hair.jpg. Every label reaches a branch, so cloth is
                    // set.
                    if (style.contains("af_american_one"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_american/1.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("af_american_two"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_american/2.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("af_american_three"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_american/3.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("af_american_four"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"african_american/4.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("kaftan1"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                    else if (style.contains("kaftan2"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("_black"))
                        cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("_white"))
                        cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_blue"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_green"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_yellow"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_pink"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    else
                        cloth = null;

                    // Argument order: skin to skin, hair (afro.png) to hair, eye2 (the black
                    // pixel) to brow on node eyebrow, cloth to cloth on node suite, shoe to shoe,
                    // eye to eyes and mouth to mouth.
                    return buildAfricanAmerican(skin, hair, eye2, cloth, shoe, eye, mouth);

                case "black_bandana_one" :
                case "black_bandana_two" :
                case "black_bandana_three" :
                case "black_bandana_four" :
                case "black_bandana_five" :
                case "black_bandana_six" :
                case "black_bandana_seven" :
                case "black_bandana_one_simple" :
                case "black_bandana_two_simple" :
                case "black_bandana_three_simple" :
                case "black_bandana_four_simple" :
                case "black_bandana_five_simple" :
                case "black_bandana_six_simple" :
                case "black_bandana_seven_simple" :
                case "black_bandana_black" :
                case "black_bandana_white" :
                case "black_bandana_kaftan1" :
                case "black_bandana_kaftan2" :
                case "black_bandana_p_blue" :
                case "black_bandana_p_green" :
                case "black_bandana_p_yellow" :
                case "black_bandana_p_pink" :
                case "black_bandana_simple_black" :
                case "black_bandana_simple_white" :
                case "black_bandana_simple_kaftan1" :
                case "black_bandana_simple_kaftan2" :
                case "black_bandana_simple_p_blue" :
                case "black_bandana_simple_p_green" :
                case "black_bandana_simple_p_yellow" :
                case "black_bandana_simple_p_pink" :
                    // The skin, eye and head images are shared by every bandana style, full or
                    // simple.
                    skin = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/skin.jpg"),Pixmap.Format.RGB565,true);
                    eye = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/eye.jpg"),Pixmap.Format.RGB565,true);
                    head = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/anadan_head.jpg"),Pixmap.Format.RGB565,true);
                    // The numbered tests use contains so that the _simple variants match too:
                    // black_bandana_three_simple contains black_bandana_three and reads
                    // black_bandana/3.jpg. The simple_ solid, kaftan and p_ styles fall to the
                    // later tests; for example black_bandana_simple_kaftan2 matches
                    // contains("kaftan2").
                    if (style.contains("black_bandana_one"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/1.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_bandana_two"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/2.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_bandana_three"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/3.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_bandana_four"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/4.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_bandana_five"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/5.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_bandana_six"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/6.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("black_bandana_seven"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_bandana/anadan_cloth.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.contains("kaftan1"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                    else if (style.contains("kaftan2"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("_black"))
                        cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("_white"))
                        cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_blue"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_green"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_yellow"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.endsWith("p_pink"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    else
                        cloth = null;

                    // The word simple anywhere in the style picks audience_simple.g3db, so
                    // black_bandana_two_simple and black_bandana_simple_white both go to
                    // buildBlackBandanaSimple. Both builders get mouth2, the mouth_pink.png loaded
                    // for black_bandana styles.
                    if (style.contains("simple"))
                        return buildBlackBandanaSimple(skin, head, cloth, eye, mouth2);
                    else
                        return buildBlackBandana(skin, head, cloth, eye, mouth2);

                case "black_formal_one" :
                case "black_formal_two" :
                case "black_formal_three":
                case "black_formal_four":
                case "black_formal_black":
                case "black_formal_white":
                case "black_formal_kaftan1":
                case "black_formal_kaftan2":
                case "black_formal_p_blue":
                case "black_formal_p_green":
                case "black_formal_p_yellow":
                case "black_formal_p_pink":
                    // The skin file is named after the character: a name N reads
                    // black_formal/N.png, and a name with no such file makes the constructor
                    // throw, so build returns null.
                    skin = new Texture(new FileHandle(app.getAssetPath()+"black_formal/"+name+".png"),Pixmap.Format.RGB565,true);
                    skin.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // shoe2 starts as shoes03_diffuse.png; black_formal_two to black_formal_four
                    // replace it with shoe2.jpg, shoe3.jpg and shoe4.jpg.
                    shoe2 = new Texture(new FileHandle(app.getAssetPath()+"black_formal/shoes03_diffuse.png"),Pixmap.Format.RGB565,true);
                    // The kaftan tests come first and use contains; the remaining styles are
                    // matched exactly. Every label reaches a branch, so cloth is not null here
                    // when reached from the switch.
                    if (style.contains("kaftan1"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan1.png"),Pixmap.Format.RGB565,true);
                    else if (style.contains("kaftan2"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/kaftan2.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_formal_one"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_formal/1.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_formal_two"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_formal/2.jpg"),Pixmap.Format.RGB565,true);
                        shoe2 = new Texture(new FileHandle(app.getAssetPath()+"black_formal/shoe2.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("black_formal_three"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_formal/3.jpg"),Pixmap.Format.RGB565,true);
                        shoe2 = new Texture(new FileHandle(app.getAssetPath()+"black_formal/shoe3.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("black_formal_four"))
                    {
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"black_formal/4.jpg"),Pixmap.Format.RGB565,true);
                        shoe2 = new Texture(new FileHandle(app.getAssetPath()+"black_formal/shoe4.jpg"),Pixmap.Format.RGB565,true);
                    }
                    else if (style.equals("black_formal_black"))
                        cloth = new Texture(Gdx.files.internal("data/black_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_formal_white"))
                        cloth = new Texture(Gdx.files.internal("data/white_one_pixel.png"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_formal_p_blue"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/blue_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_formal_p_green"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/green_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_formal_p_yellow"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/yellow_hair.jpg"),Pixmap.Format.RGB565,true);
                    else if (style.equals("black_formal_p_pink"))
                        cloth = new Texture(new FileHandle(app.getAssetPath()+"generic_clothing/pink_hair.jpg"),Pixmap.Format.RGB565,true);
                    else
                        cloth = null;
                    cloth.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    eye = new Texture(new FileHandle(app.getAssetPath()+"black_formal/eye.png"),Pixmap.Format.RGB565,true);
                    eye.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    eyebrow = new Texture(new FileHandle(app.getAssetPath()+"black_formal/brow.png"),Pixmap.Format.RGB565,true);
                    eyebrow.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    shoe2.setFilter(Texture.TextureFilter.MipMap,Texture.TextureFilter.Linear);
                    // The arguments match the parameter order one to one. shoe2 becomes both the
                    // loader's texture for every file the model names and the texture of the shoe
                    // node.
                    return buildBlackFormal(skin,cloth,eye,eyebrow,shoe2,mouth);
                // A style that matches no label lands here. Only the mouth textures exist at this
                // point, so they are the only ones disposed. Matching is exact, so a style in
                // other letter case or with extra spaces also lands here.
                default:
                    if (tex1 != null) tex1.dispose();
                    if (tex2 != null) tex2.dispose();
                    return null;
            }
        }
        catch (Exception e) {if (tex1 != null) tex1.dispose(); if (tex2 != null) tex2.dispose(); return null;}
        
    }
}
