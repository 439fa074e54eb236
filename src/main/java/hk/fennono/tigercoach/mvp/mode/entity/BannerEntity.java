package hk.fennono.tigercoach.mvp.mode.entity;

/**
 * One points-page banner inside AdverEntity.Source: its image (Index), its kind (TypeName "1" gift
 * code, "2" web page, "3" mini program) and its target (Id, Path).
 */
public class BannerEntity {
    private String Id;
    private String Path;
    private String Index;
    private String TypeName;

    public String getId() {
        return Id;
    }

    public String getPath() {
        return Path;
    }

    public String getIndex() {
        return Index;
    }

    public String getTypeName() {
        return TypeName;
    }
}
